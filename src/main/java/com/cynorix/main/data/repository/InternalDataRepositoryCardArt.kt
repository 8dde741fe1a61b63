/*
 * Implements CardArtRepository as a pass-through: lookups, inserts and deletes by card id go
 * straight to the injected InternalDataSourceCardArt, with no caching or transformation here.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.domain.repository.CardArtRepository

class InternalDataRepositoryCardArt(
    private val internalDataSourceCardArt: InternalDataSourceCardArt
): CardArtRepository {

    override suspend fun deleteCardArt(cardId: String) {
        internalDataSourceCardArt.deleteCardArt(cardId)
    }

    /**
     * A null result from the data source is passed through unchanged, so callers must handle the
     * missing case.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity? {
        return internalDataSourceCardArt.getCardArt(cardId)
    }

    override suspend fun insertCardArt(cardArtEntity: CardArtEntity) {
        internalDataSourceCardArt.insertCardArt(cardArtEntity)
    }
}
