/*
 * Bundles background color, title, texts, tyc and cftea styles, and a check color.
 */
package com.cynorix.main.data.model.json

data class LoanBottomSheet(
    val backgroundColor: String,
    val title: Title,
    val texts: Texts,
    val tyc: TyC,
    val cftea: CFTEAJson,
    val checkColor: String,
)
