/*
 * Checks the stored art for a card and returns false only when a row exists, its image is not
 * blank and its ttl lies in the future; every other case returns true.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.CardArtRepository
import java.util.Calendar

class ThereIsArtForThisCardInDbUseCase (
    private val cardId: String,
    private val cardArtRepository: CardArtRepository
) {
    suspend operator fun invoke() : Boolean {
        val cardArtEntity = cardArtRepository.getCardArt(cardId)

        if (cardArtEntity != null) {
            if (cardArtEntity.image?.isBlank() == true) return true
        }

        val ttl = cardArtEntity?.ttl
        if (cardArtEntity != null && ttl != null) {
            // For example, a ttl one second in the past is at or before now, giving true, while a
            // ttl one hour ahead gives false.
            if (ttl <= Calendar.getInstance().timeInMillis) return true
            return false
        }
        // Reached when no row exists or the row has no ttl.
        return true
    }
}
