/*
 * Carries the optional amount, texts and two flags for a scratch bottom sheet; every field has a
 * default, so only the relevant ones need to be set.
 */
package com.cynorix.main.presentation.model

data class BottomSheetScratchModel(
    val amount: Double? = null,
    val title: String? = null,
    val message: String? = null,
    val submit: String? = null,
    val skip: String? = null,
    val isCashbackSuccessfull: Boolean = false,
    val isWarningSheet: Boolean = false
)
