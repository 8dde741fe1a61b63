/*
 * Lists payment error codes and turns a raw error string into a ResponseErrorModel holding string
 * resource ids, button settings and sometimes an image. getResponseErrorModel compares the string
 * with the enum names in a fixed order and maps several codes onto shared screens. It resolves
 * images through ViewManager.getDrawableByError, so ViewManager.themeMode at call time decides
 * which image variant is returned. A string that matches none of the checked names is split by the
 * current CynoRix.session payment state into a payment-failure screen or a refund-error screen.
 */
package com.cynorix.main.presentation.model

import com.cynorix.main.R
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.presentation.manager.ViewManager

/**
 * The constants are compared only through their names, so renaming one changes which incoming
 * strings match it.
 */
enum class PaymentOperationError {
    PAYMENT_ERROR_MESSAGE,
    DENIED_OFFLINE_ISSUER,
    DENIED_SYSTEM_ERROR,
    INVALID_AMOUNT,
    TRANSACTION_ERROR,
    DENIED_RETAIN_CARD,
    DENIED,
    INSUFFICIENT_FUNDS,
    LIMIT_EXCEEDED,
    DISABLED_CARD,
    INVALID_CARD_EXPIRATION_DATE,
    INVALID_CARD,
    EXPIRED_CARD,
    NOT_CURRENT_CARD,
    PENDING_AUTHORIZATION,
    INVALID_MERCHANT,
    SECURITY_CODE_ERROR,
    DENIED_INVALID_INSTALLMENTS,
    DENIED_UNAVAILABLE_INSTALLMENTS,
    /**
     * No branch of getResponseErrorModel checks for this name; an input equal to it goes to the
     * fallback branches. Its name is used only as an image key.
     */
    DEFAULT_MODO,
    MAX_INSTALLMENTS_EXCEEDED,
    INVALID_QR,
    QR_ALREADY_PROCESSED,
    QR_PARSE_ERROR_EXPIRED;

    companion object {
        /**
         * Comparisons are exact and case-sensitive, so "insufficient_funds" falls through to the
         * fallback branches. Every checked name is distinct, so the order of the branches matters
         * only for reaching the two fallbacks at the end.
         */
        fun getResponseErrorModel(operationError: String): ResponseErrorModel {
            return when {
                // These five codes share the generic "payment could not be made" texts and hide
                // the secondary button. They leave imageIndicator at the model's default.
                operationError == DENIED_OFFLINE_ISSUER.name ||
                        operationError == DENIED_SYSTEM_ERROR.name ||
                        operationError == INVALID_AMOUNT.name ||
                        operationError == TRANSACTION_ERROR.name ||
                        operationError == PAYMENT_ERROR_MESSAGE.name -> {
                    ResponseErrorModel(
                        title = R.string.tu_pago_no_pudo_ser_realizado,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.payment_error_button_try_again,
                        hideSecondaryButton = true,
                    )
                }
                // A retained card and a plain denial share one title and offer to retry with
                // another payment method.
                operationError == DENIED_RETAIN_CARD.name ||
                        operationError == DENIED.name -> {
                    ResponseErrorModel(
                        title = R.string.DENIED_RETAIN_CARD_title,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true
                    )
                }
                operationError == INSUFFICIENT_FUNDS.name -> {
                    ResponseErrorModel(
                        title = R.string.INSUFFICIENT_FUNDS_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true
                    )
                }
                // LIMIT_EXCEEDED and DISABLED_CARD do not set hideSecondaryButton, so they keep
                // the model's default, unlike most neighbouring cases.
                operationError == LIMIT_EXCEEDED.name -> {
                    ResponseErrorModel(
                        title = R.string.LIMIT_EXCEEDED_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.usar_otro_medio_de_pago
                    )
                }
                operationError == DISABLED_CARD.name -> {
                    ResponseErrorModel(
                        title = R.string.DISABLED_CARD_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method
                    )
                }
                operationError == INVALID_CARD_EXPIRATION_DATE.name -> {
                    ResponseErrorModel(
                        title = R.string.INVALID_CARD_EXPIRATION_DATE_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true
                    )
                }
                // Unlike most card cases, INVALID_CARD uses its own subtitle instead of the shared
                // "no charge was made" text.
                operationError == INVALID_CARD.name -> {
                    ResponseErrorModel(
                        title = R.string.status_invalid_card_title,
                        subTitle = R.string.status_invalid_card_subtitle,
                        retryButton = R.string.usar_otro_medio_de_pago,
                        hideSecondaryButton = true
                    )
                }
                operationError == EXPIRED_CARD.name -> {
                    ResponseErrorModel(
                        title = R.string.EXPIRED_CARD_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true
                    )
                }
                operationError == NOT_CURRENT_CARD.name -> {
                    ResponseErrorModel(
                        title = R.string.NOT_CURRENT_CARD_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true
                    )
                }
                // The code's own name is passed as the image key, and getDrawableByError has a
                // matching branch. Example: with themeMode "default", this returns
                // R.drawable.ic_validate_authorization.
                operationError == PENDING_AUTHORIZATION.name -> {
                    ResponseErrorModel(
                        title = R.string.PENDING_AUTHORIZATION_HEADER,
                        subTitle = R.string.PENDING_AUTHORIZATION_BODY,
                        retryButton = R.string.payment_error_button_try_again,
                        imageIndicator = ViewManager.getDrawableByError(operationError)
                    )
                }
                // Same pattern as PENDING_AUTHORIZATION: the name maps directly to the merchant
                // error image of the active theme.
                operationError == INVALID_MERCHANT.name -> {
                    ResponseErrorModel(
                        title = R.string.INVALID_MERCHANT_HEADER,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.payment_error_button_try_again,
                        imageIndicator = ViewManager.getDrawableByError(operationError)
                    )
                }
                // A security code error gets its own title, subtitle and button text, and hides
                // the secondary button.
                operationError == SECURITY_CODE_ERROR.name -> {
                    ResponseErrorModel(
                        title = R.string.status_cvv_error_title,
                        subTitle = R.string.status_cvv_error_subtitle,
                        retryButton = R.string.status_cvv_error_button,
                        hideSecondaryButton = true,
                    )
                }
                // All three installment codes share one screen, whatever the specific installment
                // problem.
                operationError == DENIED_INVALID_INSTALLMENTS.name ||
                        operationError == DENIED_UNAVAILABLE_INSTALLMENTS.name ||
                        operationError == MAX_INSTALLMENTS_EXCEEDED.name -> {
                    ResponseErrorModel(
                        title = R.string.denied_unavailable_installments_title,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.retry_other_payment_method,
                        hideSecondaryButton = true,
                    )
                }
                // The image key is QR_ERROR rather than this code's name, because
                // getDrawableByError has no INVALID_QR branch and would otherwise return the
                // voucher error image. QRResponseStatus.INVALID_QR holds the same string, so that
                // status also lands here.
                operationError == INVALID_QR.name -> {
                    ResponseErrorModel(
                        title = R.string.invalid_qr_title,
                        subTitle = R.string.invalid_qr_subtitle,
                        retryButton = R.string.intentar_con_otro_qr,
                        imageIndicator = ViewManager.getDrawableByError(ViewManager.QR_ERROR),
                    )
                }
                // An already processed QR and an expired one get the same texts and the same QR
                // error image.
                operationError == QR_ALREADY_PROCESSED.name ||
                        operationError == QR_PARSE_ERROR_EXPIRED.name -> {
                    ResponseErrorModel(
                        title = R.string.qr_already_processed_title,
                        subTitle = R.string.qr_already_processed_subtitle,
                        retryButton = R.string.intentar_con_otro_qr,
                        imageIndicator = ViewManager.getDrawableByError(ViewManager.QR_ERROR),
                    )
                }
                // Reached only when no code matched. The session is read at call time, so the same
                // unknown string gives a payment-failure screen while paying and a refund-error
                // screen otherwise.
                CynoRix.session.isPaying() -> {
                    ResponseErrorModel(
                        title = R.string.tu_pago_no_pudo_ser_realizado,
                        subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                        retryButton = R.string.payment_error_button_try_again,
                        imageIndicator = ViewManager.getDrawableByError(DEFAULT_MODO.name)
                    )
                }
                else -> {
                    // When not paying, the refund error texts are shown with the voucher error
                    // image of the active theme.
                    ResponseErrorModel(
                        title = R.string.status_refund_error_title,
                        subTitle = R.string.status_refund_error_subtitle,
                        retryButton = R.string.payment_error_button_try_again,
                        imageIndicator = ViewManager.getDrawableByError(ViewManager.VOUCHER_ERROR)
                    )
                }
            }
        }
    }
}
