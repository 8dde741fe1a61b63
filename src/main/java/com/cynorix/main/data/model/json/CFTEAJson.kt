/*
 * Pairs a font style name with a font color, both plain strings.
 */
package com.cynorix.main.data.model.json

data class CFTEAJson(
    val fontStyle: String,
    val fontColor: String,
)
