package com.cynorix.main.data.datasource

import com.cynorix.main.data.model.cards.CardArtEntity

/**
 * Interface defining data source operations for managing card art entities.
 * This interface provides functions for inserting, deleting, and retrieving card art entities from a data source.
 */
interface InternalDataSourceCardArt {

    /**
     * Inserts a new card art entity into the data source.
     *
     * @param cardArtEntity The card art entity to be inserted.
     */
    suspend fun insertCardArt(cardArtEntity: CardArtEntity)

    /**
     * Deletes a card art entity from the data source based on its ID.
     *
     * @param cardId The ID of the card art entity to be deleted.
     */
    suspend fun deleteCardArt(cardId: String)

    /**
     * Retrieves a card art entity from the data source based on its ID.
     *
     * @param cardId The ID of the card art entity to be retrieved.
     * @return The card art entity with the specified ID, or null if not found.
     */
    suspend fun getCardArt(cardId: String): CardArtEntity?
}
