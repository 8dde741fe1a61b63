/*
 * Decides whether art should be fetched for one card by running the database check on the IO
 * dispatcher and returning its Boolean unchanged.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.CardArtRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ShouldGetArtForCardUseCase(
    private val cardId: String,
    private val cardArtRepository: CardArtRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke() = withContext(dispatcherIO) {

        // The single async is awaited at once, so the result is the same as calling the check
        // directly: true when the stored art is missing, blank or expired.
        val deferredThereIsDataInTheDb = async {
            ThereIsArtForThisCardInDbUseCase(cardId, cardArtRepository).invoke()
        }

        if (deferredThereIsDataInTheDb.await()) return@withContext true

        return@withContext false
    }
}
