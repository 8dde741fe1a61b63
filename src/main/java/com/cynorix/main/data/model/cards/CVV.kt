package com.cynorix.main.data.model.cards

/**
 * Pairs a card id with its CVV; cvv may be null.
 */
internal data class CVV(
    val cardId: String,
    val cvv: String?
)
