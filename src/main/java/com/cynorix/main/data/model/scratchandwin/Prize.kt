/*
 * Plain pair of color and image strings, without any JSON annotations.
 */
package com.cynorix.main.data.model.scratchandwin

data class Prize(
    val color: String,
    val image: String
)
