/*
 * Keeps CVV values per card id: an observable Flow lookup, insert, delete and suspend close.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.cards.CVV
import kotlinx.coroutines.flow.Flow

interface CVVRepository {
    fun getCVV(cardId: String): Flow<CVV?>

    suspend fun insertCVV(cvv: CVV)

    suspend fun deleteCVV(cardId: String)

    suspend fun close()
}
