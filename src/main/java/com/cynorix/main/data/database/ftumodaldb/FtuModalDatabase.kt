package com.cynorix.main.data.database.ftumodaldb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

/**
 * This abstract class defines a Room database for storing FtuModalEntity objects.
 * It provides a single abstract function to access the DAO (Data Access Object) for interacting with the database.
 */
@Database(entities = [FtuModalEntity::class], version = 1)
abstract class FtuModalDatabase : RoomDatabase() {
    /**
     * Any schema change to FtuModalEntity requires a higher version and a migration, or Room
     * throws on open.
     */
    abstract fun ftuModalEntityDAO(): FtuModalDao
}
