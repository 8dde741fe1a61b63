/*
 * Exposes CVV storage through CVVRepository by forwarding each call unchanged to the injected
 * InternalDataSource, with no caching or mapping of its own.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.domain.repository.CVVRepository
import kotlinx.coroutines.flow.Flow

class InternalDataRepository(
    private val internalDataSource: InternalDataSource
): CVVRepository {
    override suspend fun close() {
        internalDataSource.close()
    }

    override suspend fun deleteCVV(cardId: String) {
        internalDataSource.deleteCVV(cardId)
    }

    /**
     * Lookups are keyed by cbuHash, while deletion takes a cardId.
     */
    override fun getCVV(cbuHash: String): Flow<CVV?> {
        return internalDataSource.getCVV(cbuHash)
    }

    override suspend fun insertCVV(cvv: CVV) {
        internalDataSource.insertCVV(cvv)
    }
}
