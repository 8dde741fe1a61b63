/*
 * Carries a font style, a font color and a links string, all required.
 */
package com.cynorix.main.data.model.json

data class TyC(
        val fontStyle: String,
        val fontColor: String,
        val links : String

)
