/*
 * Groups five font weight strings, light through bold, under a primary family.
 */
package com.cynorix.main.data.model.json

class Fonts(val primary: Primary) {
    class Primary(
        val light: String,
        val regular: String,
        val medium: String,
        val semibold: String,
        val bold: String
    )
}
