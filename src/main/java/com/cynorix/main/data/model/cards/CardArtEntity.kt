package com.cynorix.main.data.model.cards

/**
 * Card art stored per card id; image and ttl may both be null.
 */
data class CardArtEntity(
    val cardId: String,
    val image: String?,
    val ttl: Long?
)
