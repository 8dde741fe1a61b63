/*
 * Holds card art per card id: nullable lookup, insert and delete, all suspend functions.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.cards.CardArtEntity

interface CardArtRepository {
    suspend fun getCardArt(cardId: String): CardArtEntity?

    suspend fun insertCardArt(cardArtEntity: CardArtEntity)

    suspend fun deleteCardArt(cardId: String)

}
