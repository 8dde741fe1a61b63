package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import com.cynorix.main.data.database.CvvDatabase
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.datasource.local.RoomInternalDataSource
import com.cynorix.main.data.repository.InternalDataRepository
import com.cynorix.main.domain.repository.CVVRepository

class CvvRepositoryProvider (context: Context) {

    /**
     * Lazy, so the database is built on first provide(). Room gets the application context, never
     * an Activity.
     */
    private val localDataSource: InternalDataSource by lazy {
        Room.databaseBuilder(
            /* context = */ context.applicationContext,
            /* klass = */ CvvDatabase::class.java,
            /* name = */ DATABASE_NAME
        ).build().let {
            RoomInternalDataSource(it)
        }
    }

    fun provide(): CVVRepository = InternalDataRepository(localDataSource)

    companion object {
        // RoomProvider uses this same file name.
        private const val DATABASE_NAME = "cvv_database"
    }

}
