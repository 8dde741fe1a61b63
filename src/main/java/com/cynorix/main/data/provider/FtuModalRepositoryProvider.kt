/*
 * Builds a first-time-use modal repository on a Room database opened from the application context.
 * The database and its data source are created on the first provide call and kept after that, so
 * each later call wraps the same data source in a new repository.
 */
package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import com.cynorix.main.data.database.ftumodaldb.FtuModalDatabase
import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.datasource.local.RoomInternalDataSourceFtuModal
import com.cynorix.main.data.repository.InternalDataRepositoryFtuModal
import com.cynorix.main.domain.repository.FtuModalRepository

class FtuModalRepositoryProvider (context: Context) {

    private val localDataSource: InternalDataSourceFtuModal by lazy {
        Room.databaseBuilder(
            /* context = */ context.applicationContext,
            /* klass = */ FtuModalDatabase::class.java,
            /* name = */ DATABASE_NAME
        ).build().let {
            RoomInternalDataSourceFtuModal(it)
        }
    }

    fun provide(): FtuModalRepository = InternalDataRepositoryFtuModal(localDataSource)

    companion object {
        // This constant names the file on disk, so renaming it makes Room open a separate, empty
        // database.
        private const val DATABASE_NAME = "ftu_modal_datebase"
    }

}
