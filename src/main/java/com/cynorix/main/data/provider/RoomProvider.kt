/*
 * Opens the cvv_database Room database and stores it in a companion field that other providers
 * read.
 */
package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import com.cynorix.main.data.database.CvvDatabase

class RoomProvider() {

    companion object {
        /**
         * CvvRepositoryProvider reads this instance too.
         */
        private const val DATABASE_NAME = "cvv_database"
        lateinit var instance: CvvDatabase
    }

     fun initialize(context: Context) {
         // Each call builds a new database object and overwrites the shared reference.
         instance = Room.databaseBuilder(
            /* context = */ context.applicationContext,
            /* klass = */ CvvDatabase::class.java,
            /* name = */ DATABASE_NAME
         ).build()
    }

}
