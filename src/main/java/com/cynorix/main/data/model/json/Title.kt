/*
 * Pairs a font style with a font color, both required strings.
 */
package com.cynorix.main.data.model.json

data class Title(
      val fontStyle: String,
      val fontColor: String

)
