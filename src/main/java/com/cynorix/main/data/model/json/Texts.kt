/*
 * Holds font style and color strings: the same shape as CFTEAJson, but a distinct type.
 */
package com.cynorix.main.data.model.json

data class Texts(
    val fontStyle: String,
    val fontColor: String,
)
