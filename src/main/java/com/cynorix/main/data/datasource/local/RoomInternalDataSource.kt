package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.CvvDatabase
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.model.cards.CVV
import kotlinx.coroutines.flow.Flow

/**
 * Concrete implementation of the InternalDataSource interface using a Room database (CvvDatabase).
 * This class provides methods for retrieving CVV information stored in the local database.
 */
class RoomInternalDataSource(private val cvvDatabase: CvvDatabase) : InternalDataSource {
    /**
     * Retrieves a CVV (Card Verification Value) for a given card from the Room database.
     *
     * @param cardId The identifier of the card.
     * @return A Flow containing the CVV information associated with the card, or null when none is stored.
     */
    override fun getCVV(cardId: String): Flow<CVV?> = cvvDatabase.cvvDAO().getCVV(cardId)

    /**
     * The DAO insert is not a suspend function, so it runs on the calling coroutine's thread. The
     * caller picks the dispatcher.
     */
    override suspend fun insertCVV(cvv: CVV) = cvvDatabase.cvvDAO().insertCVV(cvv)

    override suspend fun deleteCVV(cardId: String) = cvvDatabase.cvvDAO().deleteCVV(cardId)

    /**
     * Once closed, neither this instance nor DAOs from this database should be used again.
     */
    override suspend fun close() = cvvDatabase.close()
}
