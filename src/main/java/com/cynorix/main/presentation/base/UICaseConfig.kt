/*
 * Holds the raw animation resources the screens share and reads one colour from the design JSON.
 */
package com.cynorix.main.presentation.base

import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo

/**
 * The animations and colours that the screens share.
 */
object UICaseConfig {
    val loaderAnimation = R.raw.loading_lottie
    val loopedLottie = R.raw.modo_hincha_in_out
    /**
     * Same resource as loopedLottie.
     */
    val swipeLottie = R.raw.modo_hincha_in_out

    fun getBaseScaleFourth(jsonModo: JSONModo): Int = parseColorFromJSON(jsonModo.colors.baseScaleFourth, jsonModo)
}
