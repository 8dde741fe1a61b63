/*
 * Maps string indicators (PaymentOperationError names or the constants declared here) to resource
 * ids for status screens. The shared themeMode picks between two resource sets: the first set is
 * used only when themeMode is "alternative", and the second set is used otherwise. themeMode is
 * mutable state on this singleton and is read on every call, so it must be set before ids are
 * resolved, and ids resolved earlier do not follow later changes. The LottieAnimationView
 * extension handles one card issuer on its own: it loads, sizes and plays an animation, and
 * reports whether it did so.
 */
package com.cynorix.main.presentation.manager

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.cynorix.main.R
import com.cynorix.main.presentation.model.PaymentOperationError

object ViewManager {
    /**
     * Only the exact value "alternative" selects the first branch of getDrawableByError; any other
     * value, including the initial "default" and a different case, selects the second.
     */
    var themeMode: String = "default"

    /**
     * These keys share one string space with the PaymentOperationError names checked in
     * getDrawableByError, and the when takes the first branch that matches, so a new key must not
     * reuse an existing name.
     */
    const val PENDING = "PENDING"
    const val CHEVRON_ERROR = "CHEVRON_ERROR"
    /**
     * processCardIssuer compares against this value exactly and case-sensitively, so "VISA" or
     * "Visa" returns false.
     */
    const val VTS = "visa"
    const val QR_ERROR = "QR_ERROR"
    const val GENERAL_ERROR = "GENERAL_ERROR"
    const val QR_ALERT = "QR_ALERT"
    const val VOUCHER_ERROR = "VOUCHER_ERROR"
    const val VOUCHER_WARNING = "VOUCHER_WARNING"
    const val LOAN_CREATION_FAILED = "LOAN_CREATION_FAILED"
    /**
     * This value contains a space, unlike the other keys, so callers must pass it exactly as
     * written.
     */
    const val IDENTITY_VALIDATION = "IDENTITY VALIDATION"
    const val CONFETTI = "CONFETTI"
    const val GENERIC_ALERT = "GENERIC_ALERT"
    const val SCRATCH_AND_WIN_BOTTOM_SHEET = "SCRATCH_AND_WIN_BOTTOM_SHEET"
    const val SCRATCH_AND_WIN_HAND = "SCRATCH_AND_WIN_HAND"
    const val LOTTIE_PRISMA_V1 = "LOTTIE_PRISMA_V1"
    const val REFRESH_PAYMENT = "REFRESH_PAYMENT"
    const val WARNING_CLOSE = "WARNING_CLOSE"

    /**
     * Matching is exact and case-sensitive. Any unknown key, including an empty string, gets the
     * voucher error resource of the active set. Example: with themeMode "alternative", "QR_ERROR"
     * returns R.drawable.ic_qr_error_dark; with "default", it returns R.drawable.ic_qr_error. For
     * LOTTIE_PRISMA_V1 and SCRATCH_AND_WIN_HAND the result is a raw resource id, not a drawable,
     * so the caller must load those as animations.
     */
    fun getDrawableByError(viewIndicator: String): Int {
        return if(themeMode == "alternative") {
            when (viewIndicator) {
                PaymentOperationError.INVALID_MERCHANT.name -> { R.drawable.ic_merchant_error_dark }
                PaymentOperationError.PENDING_AUTHORIZATION.name -> { R.drawable.ic_validate_authorization_dark }
                PaymentOperationError.DEFAULT_MODO.name -> { R.drawable.ic_card_error_dark }
                GENERAL_ERROR -> { R.drawable.general_error_dark }
                QR_ERROR -> { R.drawable.ic_qr_error_dark }
                QR_ALERT -> { R.drawable.ic_qr_alert_dark }
                VOUCHER_WARNING -> { R.drawable.ic_voucher_warning_modo_dark }
                PENDING -> { R.drawable.ic_checkout_dark }
                GENERIC_ALERT -> { R.drawable.ic_generic_alert_dark }
                VOUCHER_ERROR -> { R.drawable.ic_voucher_error_dark }
                LOTTIE_PRISMA_V1 -> { R.raw.prisma_v1_dark }
                REFRESH_PAYMENT -> { R.drawable.ic_modo_refresh_payment_dark }
                IDENTITY_VALIDATION -> { R.drawable.ic_modo_identity_validation_white }
                LOAN_CREATION_FAILED -> { R.drawable.ic_modo_bank_white }
                SCRATCH_AND_WIN_BOTTOM_SHEET -> { R.drawable.ic_scratch_and_win_sheet_white }
                CHEVRON_ERROR -> { R.drawable.ic_chevron_error_white }
                CONFETTI -> { R.drawable.ic_confetti_white }
                WARNING_CLOSE -> { R.drawable.ic_warning_close_white }
                SCRATCH_AND_WIN_HAND -> { R.raw.raspa_gana_mano_blanca }
                else -> R.drawable.ic_voucher_error_dark
            }
        } else {
            // Mirrors the first branch key for key in the same order, so a key added to one branch
            // needs a matching entry here or it falls to the voucher error resource.
            when (viewIndicator) {
                PaymentOperationError.INVALID_MERCHANT.name -> { R.drawable.ic_merchant_error }
                PaymentOperationError.PENDING_AUTHORIZATION.name -> { R.drawable.ic_validate_authorization }
                PaymentOperationError.DEFAULT_MODO.name -> { R.drawable.ic_card_error }
                GENERAL_ERROR -> { R.drawable.general_error }
                QR_ERROR -> { R.drawable.ic_qr_error }
                QR_ALERT -> { R.drawable.ic_qr_alert }
                VOUCHER_WARNING -> { R.drawable.ic_voucher_warning_modo }
                PENDING -> { R.drawable.ic_checkout }
                GENERIC_ALERT -> { R.drawable.ic_generic_alert }
                VOUCHER_ERROR -> { R.drawable.ic_voucher_error }
                LOTTIE_PRISMA_V1 -> { R.raw.payment_prisma_v1 }
                REFRESH_PAYMENT -> { R.drawable.ic_modo_refresh_payment }
                IDENTITY_VALIDATION -> { R.drawable.ic_modo_identity_validation }
                LOAN_CREATION_FAILED -> { R.drawable.ic_modo_bank }
                SCRATCH_AND_WIN_BOTTOM_SHEET -> { R.drawable.ic_scratch_and_win_sheet }
                CHEVRON_ERROR -> { R.drawable.ic_chevron_error }
                CONFETTI -> { R.drawable.ic_confetti }
                WARNING_CLOSE -> { R.drawable.ic_warning_close }
                SCRATCH_AND_WIN_HAND -> { R.raw.raspa_gana_mano }
                else -> R.drawable.ic_voucher_error
            }
        }
    }

    /**
     * Returns true only when it has configured the view and started playback; for any other issuer
     * it leaves the view unchanged and returns false, so the caller can take its own path.
     */
    fun LottieAnimationView.processCardIssuer(cardIssuer: String): Boolean {
        if (cardIssuer == VTS) {
            setAnimation(R.raw.visa_token_lottie)

            // The margin comes from the full device display width, not from the parent view.
            // Example: a 1080 px display gives 162 px on each side, leaving 756 px for the
            // animation.
            val parentWidth = Resources.getSystem().displayMetrics.widthPixels
            val horizontalMargin = (parentWidth * 0.15).toInt()

            // Width MATCH_PARENT with equal left and right margins centres the animation
            // horizontally. Reassigning layoutParams is what makes the changed margins take
            // effect.
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = horizontalMargin
                rightMargin = horizontalMargin
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // FIT_CENTER scales the animation to fit the width left between the margins while
            // keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
            requestLayout()

            playAnimation()
            return true
        } else {
            return false
        }
    }

}
