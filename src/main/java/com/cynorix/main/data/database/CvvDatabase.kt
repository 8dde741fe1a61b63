package com.cynorix.main.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynorix.main.data.model.cards.CVV

/**
 * This abstract class defines a Room database for storing CVV (Card Verification Value) data.
 * It provides a single DAO (Data Access Object) for interacting with the CVV data.
 */
@Database(entities = [CVV::class], version = 1)
abstract class CvvDatabase : RoomDatabase() {
    /**
     * Room generates this DAO. Changing CVV's schema needs a version bump and a migration, or
     * opening the database fails.
     */
    abstract fun cvvDAO() : CvvDao
}
