/*
 * Builds a card-art repository on a Room database opened from the application context. The
 * database and its data source are created on the first provide call and then kept, so repeated
 * calls share one data source while each returns a new repository wrapper.
 */
package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import com.cynorix.main.data.database.cardartdb.CardArtDatabase
import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.datasource.local.RoomInternalDataSourceCardArt
import com.cynorix.main.data.repository.InternalDataRepositoryCardArt
import com.cynorix.main.domain.repository.CardArtRepository

class CardArtRepositoryProvider (context: Context) {

    private val localDataSource: InternalDataSourceCardArt by lazy {
        Room.databaseBuilder(
            /* context = */ context.applicationContext,
            /* klass = */ CardArtDatabase::class.java,
            /* name = */ DATABASE_NAME
        ).build().let {
            RoomInternalDataSourceCardArt(it)
        }
    }

    fun provide(): CardArtRepository = InternalDataRepositoryCardArt(localDataSource)

    companion object {
        // This constant names the database file on disk, so changing it makes Room open a
        // different, empty file and leaves stored data behind.
        private const val DATABASE_NAME = "card_art_datebase"
    }

}
