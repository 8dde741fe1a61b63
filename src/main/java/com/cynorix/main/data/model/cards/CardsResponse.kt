/*
 * Wraps the list of CardsCard values found under the JSON key cards.
 */
package com.cynorix.main.data.model.cards

data class CardsResponse(
    val cards: List<CardsCard>,
)
