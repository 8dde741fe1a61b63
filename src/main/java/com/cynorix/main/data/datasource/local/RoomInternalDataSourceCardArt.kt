package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.cardartdb.CardArtDatabase
import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.model.cards.CardArtEntity

/**
 * Concrete implementation of the InternalDataSourceCardArt interface using a Room database (CardArtDatabase).
 * This class provides methods for managing card art entities in the local database.
 */
class RoomInternalDataSourceCardArt(private val cardArtDatabase: CardArtDatabase) :
    InternalDataSourceCardArt {
    /**
     * REPLACE overwrites an existing row with the same primary key. It never fails on a duplicate.
     */
    override suspend fun insertCardArt(cardArtEntity: CardArtEntity) =
        cardArtDatabase.cardArtEntityDAO().insertCardArt(cardArtEntity)

    override suspend fun deleteCardArt(cardId: String) =
        cardArtDatabase.cardArtEntityDAO().deleteCartArt(cardId)

    /**
     * The DAO query blocks the calling coroutine's thread. It returns null when nothing is stored
     * for cardId.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity? {
        return cardArtDatabase.cardArtEntityDAO().getCardArt(cardId)
    }

}
