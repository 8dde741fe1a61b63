/*
 * Reads the stored card art for one card id from the repository on the given dispatcher and
 * returns whatever the repository gives, including null.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.domain.repository.CardArtRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetCardArtFromDatabaseUseCase(
    private val cardId: String,
    private val cardArtRepository: CardArtRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(): CardArtEntity? {
        return withContext(dispatcherIO) {
            val deferredCard = async { cardArtRepository.getCardArt(cardId) }
            deferredCard.await()
        }
    }

}
