/*
 * Holds a single error message as a plain value object.
 */
package com.cynorix.main.data.model.cards

data class CardsError(val message: String)
