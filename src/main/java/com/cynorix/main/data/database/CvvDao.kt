package com.cynorix.main.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynorix.main.data.model.cards.CVV
import kotlinx.coroutines.flow.Flow

/**
 * This interface provides methods for working with
 * the CVV database, including querying member and
 * deleting member.
 */
@Dao
interface CvvDao {
    /**
     * The cardId argument is matched against the merchant column. The Flow emits again whenever
     * the CVVEntity table changes, and emits null while no row matches.
     */
    @Query("SELECT * FROM CVVEntity WHERE merchant = :cardId")
    fun getCVV(cardId: String) : Flow<CVV?>

    /**
     * REPLACE deletes any row with the same primary key before writing, so saving twice keeps only
     * the latest CVV.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCVV(cvv: CVV)

    /**
     * Deleting a cardId with no row is a no-op, not an error.
     */
    @Query("DELETE FROM CVVEntity WHERE merchant = :cardId")
    suspend fun deleteCVV(cardId: String)

}
