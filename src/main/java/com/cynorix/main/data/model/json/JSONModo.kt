/*
 * Combines environments, palette, fonts and components with version, bank name, icons string and a
 * flag.
 */
package com.cynorix.main.data.model.json

class JSONModo(
    val version: String,
    val bankName: String,
    val env: Env,
    val colors: Colors,
    val fonts: Fonts,
    val components: Components,
    val icons: String,
    val whiteFlag: Boolean
)
