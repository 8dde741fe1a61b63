/*
 * Turns a backend QR response into the next navigation action for the payment flow. Each public
 * function takes a Payment and a parsed QR or cancellation response. It branches on status and
 * operation-type strings and returns a NavDirections for the caller to navigate with; it never
 * navigates itself. Error screens are built by wrapping string resources and a ViewManager
 * drawable in a ResponseErrorModel. Some branches also have side effects on shared singletons.
 * Accepted purchases write merchant, amount and operation type into AmplitudeManager.dataHelper
 * and log a scan event. Approved cancellations switch CynoRix.session.processType to REFUND, and
 * generalErrorNavigation later reads that field to choose which screen the error action starts
 * from.
 */
package com.cynorix.main.presentation.helper

import androidx.navigation.NavDirections

import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.exception.MinimumAmountException
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.ecommerce.view.EcommerceStartFragmentDirections
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.prismav1.PaymentPrismaV1FragmentDirections
import com.cynorix.main.presentation.qrscan.view.QrScannerFragmentDirections

/**
 * Holds no state of its own; every function lives in the companion, so callers use it without an
 * instance and only the shared session and analytics objects are touched.
 */
class NavigationHelper {
    companion object {
        /**
         * Routes a scan made during a cancellation. A PENDING status wins over any operation type
         * and opens the pending screen with the QR value and payment attached so it can be
         * retried. ANNULMENT and REFUND go straight to confirmation without looking at the
         * original payment. A PURCHASE QR is rejected with a cannot-cancel message, and any other
         * type falls to the general error.
         */
        fun navigateAfterParseQRFromRefund(
            payment: Payment,
            qrResponse: QrCancellationResponse
        ): NavDirections {
            // Status and operation type are compared as raw strings, so a value that differs in
            // case or spelling drops into the else branch and then into the operation-type checks.
            return when (qrResponse.status) {
                "PENDING" ->
                    QrScannerFragmentDirections
                        .actionFragmentQrScannerToFragmentQrScannerError(
                            ResponseErrorModel(
                                title = R.string.cancellation_pending_qr_title,
                                subTitle = R.string.cancellation_pending_qr_subtitle,
                                retryButton = R.string.pending_qr_button,
                                imageIndicator = ViewManager.getDrawableByError("PENDING"),
                                statusIndicator = qrResponse.status
                            ),
                            payment
                        ).setQrValue(payment.qrValue)
                        .setPaymentMethods(payment)
                else ->
                    when (qrResponse.operationType) {
                        "ANNULMENT" -> QrScannerFragmentDirections
                            .actionFragmentQrScannerToFragmentConfirm(
                                payment
                            )
                        "REFUND" -> {
                            // Same destination as ANNULMENT; both cancellation kinds share the
                            // confirm screen in this flow.
                            QrScannerFragmentDirections
                                .actionFragmentQrScannerToFragmentConfirm(
                                    payment
                                )
                        }
                        "PURCHASE" -> QrScannerFragmentDirections
                            .actionFragmentQrScannerToFragmentQrScannerError(
                                ResponseErrorModel(
                                    title = R.string.no_pudimos_cancelar_tu_compra,
                                    subTitle = R.string.podes_avisar_en_caja_para_intentar_nuevamente,
                                    retryButton = R.string.payment_error_button_try_again,
                                    imageIndicator = ViewManager.getDrawableByError("PENDING")
                                    ),
                                payment
                            )
                        else -> generalErrorNavigation(payment, true)
                    }
            }
        }

        /**
         * Routes a scan from the payment flow, dispatching first on status and then, for OPEN and
         * CLOSED, on operation type. For example, status CLOSED with type REFUND and an original
         * payment in IN_PROCESS leads to the pending-for-cancellation error. Status CLOSED with
         * type PURCHASE and mayDoubled true leads to the duplicated-QR error.
         */
        fun navigateAfterParseQRPayment(
            payment: Payment,
            qrResponse: QrResponse
        ): NavDirections {
            return when (qrResponse.status) {
                "OPEN" -> {
                    // An OPEN QR is accepted only for purchases and goes to the numpad screen. An
                    // OPEN annulment or refund is treated as a general error.
                    if (qrResponse.operationType == "PURCHASE") {
                        // The analytics fields are filled before the event is logged, and only on
                        // the accepted path, so rejected scans leave the previous values in place.
                        saveQrResponseData(qrResponse)
                        AmplitudeManager
                            .logEventByName("QR Code Scanned")
                        QrScannerFragmentDirections.actionFragmentQrScannerToFragmentNumpad(payment)
                    } else {
                        generalErrorNavigation(payment, false)
                    }
                }
                "PENDING" ->
                    QrScannerFragmentDirections
                        .actionFragmentQrScannerToFragmentQrScannerError(
                            ResponseErrorModel(
                                title = R.string.pending_qr_title,
                                subTitle = R.string.pending_qr_subtitle,
                                retryButton = R.string.pending_qr_button,
                                imageIndicator = ViewManager.getDrawableByError("PENDING"),
                                statusIndicator = qrResponse.status
                            ),
                            payment
                        ).setQrValue(payment.qrValue)
                        .setPaymentMethods(payment)
                "UNSUPPORTED", "INVALID_OPERATION_TYPE_ERROR" ->
                    QrScannerFragmentDirections
                        .actionFragmentQrScannerToFragmentQrScannerError(
                            ResponseErrorModel(
                                title = R.string.invalid_operation_type_error_title,
                                subTitle = R.string.invalid_operation_type_error_subtitle,
                                retryButton = R.string.intentar_con_otro_qr,
                                imageIndicator = ViewManager.getDrawableByError("QR_ERROR"),
                                statusIndicator = qrResponse.status
                            ),
                            payment
                        )
                "INVALID_QR" -> invalidQrNavigation(qrResponse, payment)
                "CLOSED" -> when (qrResponse.operationType) {
                    "PURCHASE" -> qrClosedPayment(qrResponse, payment)
                    // Cancellations depend on the state of the original payment
                    "ANNULMENT", "REFUND" -> when (qrResponse.originalPayment?.status) {
                        // Cancelling is allowed only when the original payment is APPROVED and
                        // this payment already has a method. A null method falls back to the
                        // general error.
                        PaymentStatusEnum.APPROVED.name -> {
                            if (payment.method != null) {
                                // This mutates the shared session while the action is merely being
                                // computed, so the process type changes even if the caller never
                                // navigates.
                                CynoRix.session.processType =
                                    LaunchParams.ProcessTypes.REFUND
                                QrScannerFragmentDirections
                                    .actionFragmentQrScannerToFragmentConfirm(payment)
                            } else {
                                generalErrorNavigation(payment, false)
                            }
                        }
                        // Originals that are already annulled or refunded cannot be cancelled
                        // again.
                        PaymentStatusEnum.ANNULED.name,
                        PaymentStatusEnum.REFUNDED.name ->
                            navigateToPaymentAlreadyCanceledError(payment)
                        // Originals still PENDING or IN_PROCESS get a wait-and-retry style error.
                        // A missing originalPayment gives a null status, which reaches the inner
                        // else and the general error.
                        PaymentStatusEnum.PENDING.name,
                        PaymentStatusEnum.IN_PROCESS.name ->
                            navigateToPaymentPendingForCancellation(payment)
                        else -> generalErrorNavigation(payment, false)
                    }
                    else -> generalErrorNavigation(payment, false)
                }
                "TIMEOUT" -> QrScannerFragmentDirections
                    .actionFragmentQrScannerToFragmentQrScannerError(
                        ResponseErrorModel(
                            title = R.string.qr_status_timeout_title,
                            subTitle = R.string.qr_status_timeout_subtitle,
                            retryButton = R.string.qr_status_timeout_button,
                            imageIndicator = ViewManager.getDrawableByError("QR_ERROR"),
                            statusIndicator = qrResponse.status
                        ),
                        payment
                    )
                else -> generalErrorNavigation(payment, false)
            }
        }

        /**
         * Checks a closed purchase in a fixed order, and the first match wins: duplicate
         * suspicion, then the user limit, then the minimum amount. Example: totalAmount 3.0 with
         * both flags false fails the minimum because 3.0 < 5.0. If mayDoubled were also true, the
         * duplicate error would show instead. A total of exactly 5.0 passes to the methods screen.
         */
        private fun qrClosedPayment(
            qrResponse: QrResponse,
            payment: Payment
        ): NavDirections {
            return when {
                // The statusIndicator values here and below are fixed strings rather than the
                // response status, which is CLOSED in every case.
                qrResponse.mayDoubled -> QrScannerFragmentDirections
                    .actionFragmentQrScannerToFragmentQrScannerError(
                        ResponseErrorModel(
                            title = R.string.duplicated_qr_error_title,
                            subTitle = R.string.duplicated_qr_error_subtitle,
                            retryButton = R.string.duplicated_qr_error_button,
                            imageIndicator = ViewManager.getDrawableByError("GENERIC_ALERT"),
                            statusIndicator = "may_doubled"
                        ),
                        payment
                    )
                qrResponse.exceedUserAvailableLimit -> QrScannerFragmentDirections
                    .actionFragmentQrScannerToFragmentQrScannerError(
                        ResponseErrorModel(
                            title = R.string.payment_daily_limit_exceed_title,
                            subTitle = R.string.payment_daily_limit_exceed_subtitle,
                            retryButton = R.string.payment_daily_limit_exceed_button,
                            imageIndicator = ViewManager.getDrawableByError("GENERIC_ALERT"),
                            statusIndicator = "exceed_user_available_limit"
                        ),
                        payment
                    )
                // The exception is only used to build its error model; nothing is thrown.
                qrResponse.totalAmount < MIN_AMOUNT -> QrScannerFragmentDirections
                    .actionFragmentQrScannerToFragmentQrScannerError(
                        MinimumAmountException().toResponseErrorModel(),
                        payment
                    )
                else -> {
                    // Analytics data is saved only after every check has passed.
                    saveQrResponseData(qrResponse)
                    AmplitudeManager
                        .logEventByName("QR Code Scanned")
                    QrScannerFragmentDirections
                        .actionFragmentQrScannerToFragmentMethods(payment)
                }
            }
        }

        /**
         * Mirrors qrClosedPayment but starts from the ecommerce start screen. It has no
         * minimum-amount check and saves no analytics data, so a small deep-link amount goes
         * straight to methods.
         */
        private fun qrClosedDeepLink(
            qrResponse: QrResponse,
            payment: Payment
        ): NavDirections {
            return when {
                qrResponse.mayDoubled -> EcommerceStartFragmentDirections
                    .actionFragmentEcommerceStartToFragmentQrScannerError(
                        ResponseErrorModel(
                            title = R.string.duplicated_qr_error_title,
                            subTitle = R.string.duplicated_qr_error_subtitle,
                            retryButton = R.string.duplicated_qr_error_button,
                            imageIndicator = ViewManager.getDrawableByError("GENERIC_ALERT"),
                            statusIndicator = "may_doubled"
                        ),
                        payment
                    )
                qrResponse.exceedUserAvailableLimit -> EcommerceStartFragmentDirections
                    .actionFragmentEcommerceStartToFragmentQrScannerError(
                        ResponseErrorModel(
                            title = R.string.payment_daily_limit_exceed_title,
                            subTitle = R.string.payment_daily_limit_exceed_subtitle,
                            retryButton = R.string.payment_daily_limit_exceed_button,
                            imageIndicator = ViewManager.getDrawableByError("GENERIC_ALERT"),
                            statusIndicator = "exceed_user_available_limit"
                            ),
                        payment
                    )
                else -> EcommerceStartFragmentDirections.actionFragmentEcommerceStartToFragmentMethods(payment)
            }
        }

        /**
         * Deep links accept only CLOSED QRs; every other status, including OPEN, ends in the
         * general error.
         */
        fun navigateAfterParseQRDeepLink(
            payment: Payment,
            qrResponse: QrResponse
        ): NavDirections {
            return when (qrResponse.status) {
                "CLOSED" -> qrClosedDeepLink(qrResponse, payment)
                else -> generalErrorNavigation(payment, true)
            }
        }

        /**
         * Overwrites the shared analytics fields each time, so the most recent accepted QR
         * replaces earlier values.
         */
        private fun saveQrResponseData(qrResponse: QrResponse) {
            AmplitudeManager.dataHelper.merchantName = qrResponse.merchantName
            AmplitudeManager.dataHelper.amount = qrResponse.totalAmount
            AmplitudeManager.dataHelper.operationType = qrResponse.operationType
        }

        /**
         * Picks the origin of the error action from the session process type, not from the caller.
         * DEEP_LINK uses the ecommerce start action and every other type uses the scanner action.
         * A caller on the PrismaV1 screen therefore still gets the scanner-origin action.
         */
        private fun generalErrorNavigation(
            payment: Payment,
            showAppHome: Boolean
        ): NavDirections {
            return ResponseErrorModel(
                title = R.string.general_error_title,
                subTitle = R.string.general_error_subtitle,
                retryButton = R.string.payment_error_button_try_again,
                imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                ).let { errorModel ->
                if (CynoRix.session.processType == LaunchParams.ProcessTypes.DEEP_LINK) {
                    EcommerceStartFragmentDirections
                        .actionFragmentEcommerceStartToFragmentQrScannerError(
                            errorModel,
                            payment
                        )
                } else {
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentQrScannerError(
                        errorModel,
                        payment
                    )
                }
            }
        }

        /**
         * Passes the response status through as statusIndicator, unlike the cancellation errors
         * below, which pass null.
         */
        private fun invalidQrNavigation(
            qrResponse: QrResponse,
            payment: Payment
        ) = QrScannerFragmentDirections
            .actionFragmentQrScannerToFragmentQrScannerError(
                ResponseErrorModel(
                    title = R.string.invalid_qr_title,
                    subTitle = R.string.invalid_qr_subtitle,
                    retryButton = R.string.invalid_qr_button,
                    imageIndicator = ViewManager.getDrawableByError("QR_ERROR"),
                    statusIndicator = qrResponse.status
                ),
                payment
            )

        /**
         * Reached from both the scanner CLOSED branch and navigateAfterPrismaV1PaymentScreen, and
         * it always builds the scanner-origin action. The trailing false is passed positionally as
         * the model's next constructor argument.
         */
        private fun navigateToPaymentPendingForCancellation(payment: Payment) =
            QrScannerFragmentDirections.actionFragmentQrScannerToFragmentQrScannerError(
                ResponseErrorModel(
                    title = R.string.cancellation_original_payment_pending_title,
                    subTitle = R.string.cancellation_original_payment_pending_subtitle,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("VOUCHER_WARNING"),
                    statusIndicator = null,
                    false
                    ),
                payment
            )

        /**
         * Same call sites and construction as the pending case, differing only in title, subtitle
         * and the same warning drawable.
         */
        private fun navigateToPaymentAlreadyCanceledError(payment: Payment) =
            QrScannerFragmentDirections.actionFragmentQrScannerToFragmentQrScannerError(
                ResponseErrorModel(
                    title = R.string.paymenyt_already_canceled,
                    subTitle = R.string.check_your_activity,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("VOUCHER_WARNING"),
                    statusIndicator = null,
                    false
                    ),
                payment
            )

        /**
         * JvmStatic lets Java callers invoke this as a plain static method on NavigationHelper.
         * The PrismaV1 screen has already resolved the QR, so this dispatches on operation type
         * alone, with no status check. A PURCHASE saves analytics data and goes straight to
         * payment methods.
         */
        @JvmStatic
        fun navigateAfterPrismaV1PaymentScreen(
            payment: Payment,
            qrResponse: QrResponse
        ): NavDirections {
            return when (qrResponse.operationType) {
                "PURCHASE" -> {
                    saveQrResponseData(qrResponse)
                    AmplitudeManager
                        .logEventByName("QR Code Scanned")
                    PaymentPrismaV1FragmentDirections
                        .actionFragmentPrismaV1ToFragmentPaymentMethods(payment)
                }
                "ANNULMENT",
                "REFUND" -> {
                    // A null originalPayment skips the let block and hits the elvis fallback. The
                    // block itself always returns a non-null action, so the elvis triggers only in
                    // that case.
                    qrResponse.originalPayment?.let { originalPayment ->
                        when (originalPayment.status) {
                            PaymentStatusEnum.APPROVED.name -> {
                                // Same rule as the scanner flow: approval alone is not enough,
                                // because a method must already be set before the process type is
                                // switched to REFUND.
                                if (payment.method != null) {
                                    CynoRix.session.processType =
                                        LaunchParams.ProcessTypes.REFUND
                                    PaymentPrismaV1FragmentDirections
                                        .actionFragmentPrismaV1ToFragmentConfirm(payment)
                                } else {
                                    generalErrorNavigation(payment, false)
                                }
                            }
                            PaymentStatusEnum.PENDING.name,
                            PaymentStatusEnum.IN_PROCESS.name ->
                                navigateToPaymentPendingForCancellation(
                                    payment
                                )
                            PaymentStatusEnum.ANNULED.name,
                            PaymentStatusEnum.REFUNDED.name ->
                                navigateToPaymentAlreadyCanceledError(
                                    payment
                                )
                            else -> generalErrorNavigation(payment, false)
                        }
                    } ?: generalErrorNavigation(payment, false)
                }
                else -> generalErrorNavigation(payment, false)
            }
        }

        /**
         * Only a PURCHASE QR is rejected here, using the VOUCHER_ERROR drawable. Every other
         * operation type, including unknown or null values, goes directly to confirmation.
         */
        @JvmStatic
        fun navigateAfterPrismaV1CancellationScreen(
            payment: Payment,
            qrCancellationResponse: QrCancellationResponse
        ): NavDirections {
            return when (qrCancellationResponse.operationType) {
                "PURCHASE" -> {
                    PaymentPrismaV1FragmentDirections
                        .actionFragmentPrismaV1ToFragmentQrScannerError(
                            ResponseErrorModel(
                                title = R.string.no_pudimos_cancelar_tu_compra,
                                subTitle = R.string.podes_avisar_en_caja_para_intentar_nuevamente,
                                retryButton = R.string.payment_error_button_try_again,
                                imageIndicator = ViewManager.getDrawableByError(
                                    "VOUCHER_ERROR"
                                )
                                ),
                            payment
                        )
                }
                else -> PaymentPrismaV1FragmentDirections
                    .actionFragmentPrismaV1ToFragmentConfirm(payment)
            }
        }
    }
}
