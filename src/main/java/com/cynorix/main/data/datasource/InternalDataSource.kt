package com.cynorix.main.data.datasource

import com.cynorix.main.data.model.cards.CVV
import kotlinx.coroutines.flow.Flow

/**
 * This interface defines the methods that must be implemented by any class that serves as a
 * data source for the CVV (Card Verification Value) data.
 */
interface InternalDataSource {
    /**
     * Retrieves the CVV (Card Verification Value) data for a given card.
     * @param cbuHash The hash value identifying the card.
     * @return A Flow of CVV data that can be consumed by the caller, null when none is stored.
     */
    fun getCVV(cbuHash: String) : Flow<CVV?>

    /**
     * Inserts the given CVV (Card Verification Value) data into the data source.
     *
     * @param cvv The CVV data to be inserted.
     */
    suspend fun insertCVV(cvv: CVV)

    /**
     * Deletes the Card Verification Value (CVV) for a given card ID.
     *
     * @param cardId The unique identifier of the card for which the CVV should be deleted.
     */
    suspend fun deleteCVV(cardId: String)

    /**
     * Closes the data source, releasing any resources held by this instance.
     * After calling this method, the data source should not be used anymore.
     */
    suspend fun close()
}
