package com.cynorix.main.data.database.cardartdb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynorix.main.data.model.cards.CardArtEntity

/**
 * This abstract class defines a Room database for storing card art data.
 * It provides a single abstract function to access the DAO (Data Access Object)
 * for interacting with the `CardArtEntity` objects stored in the database.
 */
@Database(entities = [CardArtEntity::class], version = 1)
abstract class CardArtDatabase : RoomDatabase() {
    /**
     * Changing CardArtEntity's fields means raising version above 1 and adding a migration.
     * Otherwise Room refuses to open it.
     */
    abstract fun cardArtEntityDAO() : CardArtDao
}
