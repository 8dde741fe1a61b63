package com.cynorix.main.data.database.cardartdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynorix.main.data.model.cards.CardArtEntity

/**
 * This interface provides methods for working with
 * the CardArt database, including querying member and
 * deleting member.
 */
@Dao
interface CardArtDao {

    /**
     * Returns null when no row has this cardId. This is a blocking call, so it runs on the
     * caller's thread.
     */
    @Query("SELECT * FROM CardArtEntity WHERE cardId = :cardId")
    fun getCardArt(cardId: String): CardArtEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardArt(cardArtEntity : CardArtEntity)

    /**
     * Deletes nothing when the cardId is absent.
     */
    @Query("DELETE FROM CardArtEntity WHERE cardId = :cardId")
    suspend fun deleteCartArt(cardId: String)

}
