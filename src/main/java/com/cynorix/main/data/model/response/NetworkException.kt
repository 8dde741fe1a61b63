/*
 * Turns a caught network failure into the content of an error screen. NetworkException is an open
 * base type whose only method, toResponseErrorModel, checks the runtime type of the instance. For
 * each case it picks a title, a subtitle and a retry-button string resource, plus an indicator
 * image from ViewManager.getDrawableByError keyed by a fixed string. A few cases also set display
 * flags on the ResponseErrorModel. Any type that is not listed falls through to a general error
 * screen.
 */
package com.cynorix.main.data.model.response

import com.cynorix.main.R
import com.cynorix.main.data.model.exception.AlreadyCanceledException
import com.cynorix.main.data.model.exception.CancellationWrongFlowException
import com.cynorix.main.data.model.exception.CancellationWrongQrException
import com.cynorix.main.data.model.exception.ExpiredQrException
import com.cynorix.main.data.model.exception.InvalidQrException
import com.cynorix.main.data.model.exception.LoanCreationFailedException
import com.cynorix.main.data.model.exception.MaximumAmountException
import com.cynorix.main.data.model.exception.MinimumAmountException
import com.cynorix.main.data.model.exception.NotCurrentCardException
import com.cynorix.main.data.model.exception.NotFoundCvvException
import com.cynorix.main.data.model.exception.NotSupportedException
import com.cynorix.main.data.model.exception.PendingQrException
import com.cynorix.main.data.model.exception.UnAuthorizedException
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.PaymentOperationError
import com.cynorix.main.presentation.model.ResponseErrorModel

/**
 * Open so that specific failures can extend it; it passes no message or cause, so the runtime type
 * alone decides what the user sees.
 */
open class NetworkException : Exception() {

    fun toResponseErrorModel(): ResponseErrorModel {
        // Branches are tested from top to bottom and the first matching type wins, so if one
        // listed exception ever extends another, the more specific one must stay above it. Any
        // named argument left out of a ResponseErrorModel call takes that constructor's default.
        return when (this) {
            is NotSupportedException -> {
                // Unsupported operation type; it shares the intentar_con_otro_qr button and the
                // QR_ERROR image with the expired and wrong-flow cases.
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_title,
                    subTitle = R.string.invalid_operation_type_error_subtitle,
                    retryButton = R.string.intentar_con_otro_qr,
                    imageIndicator = ViewManager.getDrawableByError("QR_ERROR")
                )
            }

            is MinimumAmountException -> {
                // Amount below the minimum, shown with the QR_ALERT image and its own button text.
                ResponseErrorModel(
                    title = R.string.minimum_amount_error_title,
                    subTitle = R.string.minimum_amount_error_subtitle,
                    retryButton = R.string.minimum_amount_error_button,
                    imageIndicator = ViewManager.getDrawableByError("QR_ALERT")
                )
            }

            is MaximumAmountException -> {
                // MaximumAmountException maps to the payment_daily_limit_exceed strings.
                ResponseErrorModel(
                    title = R.string.payment_daily_limit_exceed_title,
                    subTitle = R.string.payment_daily_limit_exceed_subtitle,
                    retryButton = R.string.payment_daily_limit_exceed_button,
                    imageIndicator = ViewManager.getDrawableByError("QR_ALERT")
                )
            }

            is ExpiredQrException -> {
                // ExpiredQrException shows the qr_already_processed texts with the QR_ERROR image.
                ResponseErrorModel(
                    title = R.string.qr_already_processed_title,
                    subTitle = R.string.qr_already_processed_subtitle,
                    retryButton = R.string.intentar_con_otro_qr,
                    imageIndicator = ViewManager.getDrawableByError("QR_ERROR")
                )
            }

            is InvalidQrException -> {
                ResponseErrorModel(
                    title = R.string.invalid_qr_title,
                    subTitle = R.string.invalid_qr_subtitle,
                    retryButton = R.string.invalid_qr_button,
                    imageIndicator = ViewManager.getDrawableByError("QR_ALERT")
                )
            }

            is PendingQrException -> {
                // The only branch that uses the PENDING image key.
                ResponseErrorModel(
                    title = R.string.pending_qr_title,
                    subTitle = R.string.pending_qr_subtitle,
                    retryButton = R.string.pending_qr_button,
                    imageIndicator = ViewManager.getDrawableByError("PENDING")
                )
            }

            is CancellationWrongQrException -> {
                // A wrong QR for a cancellation shows the refund texts, while the wrong-flow case
                // below shows the annulment texts.
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_message_refund_title,
                    subTitle = R.string.invalid_operation_type_error_message_refund_subtitle,
                    retryButton = R.string.invalid_operation_type_error_message_refund_button,
                    imageIndicator = ViewManager.getDrawableByError("QR_ALERT")
                )
            }

            is CancellationWrongFlowException -> {
                ResponseErrorModel(
                    title = R.string.invalid_operation_type_error_message_annulment_title,
                    subTitle = R.string.invalid_operation_type_error_message_annulment_subtitle,
                    retryButton = R.string.intentar_con_otro_qr,
                    imageIndicator = ViewManager.getDrawableByError("QR_ERROR")
                )
            }

            is NotCurrentCardException -> {
                // The image key here is the name of the PaymentOperationError.DEFAULT_MODO
                // constant rather than a literal, and this is the only branch that sets
                // showPaymentInfo.
                ResponseErrorModel(
                    title = R.string.NOT_CURRENT_CARD_HEADER,
                    subTitle = R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                    retryButton = R.string.retry_other_payment_method,
                    imageIndicator = ViewManager.getDrawableByError(PaymentOperationError.DEFAULT_MODO.name),
                    showPaymentInfo = true
                )
            }

            is AlreadyCanceledException -> {
                // The only branch that sets showHeaderView; it also hides the secondary button and
                // uses the VOUCHER_WARNING image.
                ResponseErrorModel(
                    title = R.string.paymenyt_already_canceled,
                    subTitle = R.string.check_your_activity,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("VOUCHER_WARNING"),
                    hideSecondaryButton = true,
                    showHeaderView = true
                )
            }

            is UnAuthorizedException,
            is NotFoundCvvException -> {
                // Same texts, button and image as the else branch, but hideSecondaryButton is
                // true, so these two cases differ from the generic fallback only by that flag.
                ResponseErrorModel(
                    title = R.string.general_error_title,
                    subTitle = R.string.general_error_subtitle,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR"),
                    hideSecondaryButton = true
                )
            }

            is LoanCreationFailedException -> {
                // Loan creation failure, with its own create_payment_failed texts and
                // LOAN_CREATION_FAILED image.
                ResponseErrorModel(
                    title = R.string.create_payment_failed_title,
                    subTitle = R.string.create_payment_failed_subtitle,
                    retryButton = R.string.create_payment_failed_button,
                    imageIndicator = ViewManager.getDrawableByError("LOAN_CREATION_FAILED")
                )
            }
            else -> {
                // Covers NetworkException itself and any subtype without its own branch above; the
                // secondary button keeps its default here.
                ResponseErrorModel(
                    title = R.string.general_error_title,
                    subTitle = R.string.general_error_subtitle,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                )
            }
        }
    }
}
