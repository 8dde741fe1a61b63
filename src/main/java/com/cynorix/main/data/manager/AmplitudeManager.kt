/*
 * Turns named checkout and scratch-card events into Amplitude analytics calls, gated by a flag
 * that is fixed when the object is first used. Callers fill the public dataHelper with inputs such
 * as amount, the payment-method list and the selected position, then call logEventByName.
 * processData copies the fields that event needs from dataHelper, the session QR response and
 * AmplitudeHelper into the shared data object, and the whole accumulated set is then sent. Values
 * stay in data across events, so a later event also carries fields set by earlier ones until
 * clear() replaces both holders. setUp configures the shared Amplitude instance only when tracking
 * is enabled.
 */
package com.cynorix.main.data.manager

import android.content.Context
import android.util.Log

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.cynorix.main.data.helper.AmplitudeHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.amplitude.AmplitudeConfig
import com.cynorix.main.data.model.amplitude.AmplitudeData
import com.cynorix.main.data.model.amplitude.AmplitudeProperties
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.Environment
import com.cynorix.main.utils.RewardUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * isEnabled below is a val of an object, so it is evaluated once, on first access to
 * AmplitudeManager; later changes to the user id or environment do not turn tracking on or off.
 * Example: a blank user id with a non-blank MODO_USER_ID in a non-PROD environment gives false,
 * and every log call and setUp then does nothing.
 */
internal object AmplitudeManager {

    /***
     * Events are only tracked when a user id is set, or in production with a MODO user id
     */
    private val isEnabled =
        !CynoRix.SETTINGS.userId.isNullOrBlank() || (!CynoRix.MODO_USER_ID.isNullOrBlank() && CynoRix.SETTINGS.environment == Environment.PROD)

    /**
     * Accumulated event properties: every logEventByName sends the same 41 properties from this
     * object, not just the ones the current event updated.
     */
    private var data: AmplitudeProperties = AmplitudeProperties()

    /**
     * This is a Helper class to facilitate the process of Data
     */
    var dataHelper: AmplitudeData = AmplitudeData()

    /**
     * When a new [eventName] already exist.
     * Process all new data or even override [data]
     * @param eventName it's the event name
     */
    private fun processData(eventName: String) {
        // Any exception inside a branch, such as an out-of-range paymentMethodPosition or a failed
        // cast, is logged and swallowed. Fields assigned before the failing line keep their new
        // values, and logEventByName still sends the event with the rest unchanged.
        try {
            when (eventName) {
                "QR Code Scanner Opened" -> {
                    data.paymentSource = AmplitudeHelper.getPaymentSource()
                    data.appSource = dataHelper.appSource
                }

                "QR Code Scan Warning Showed" -> {
                    // QR-related branches read CynoRix.session.qrResponse, so the scan response
                    // must already be stored in the session when these events are logged.
                    data.qrScanWarning = CynoRix.session.qrResponse.mayDoubled
                }

                "QR Code Scan Interrupted" -> {
                    data.qrScanError =
                        AmplitudeHelper.processInternalCode(CynoRix.session.qrResponse)
                }

                "Payment Method Selector Showed" -> {
                    data.amount = dataHelper.amount
                    data.paymentMethodTypeAvailable =
                        AmplitudeHelper.getPaymentMethodTypeAvailable(dataHelper.lsPaymentMethod)
                    data.ratioAvailablePaymentMethods =
                        AmplitudeHelper.getRatioAvailablePaymentMethods(dataHelper.lsPaymentMethod)
                    // The helper returns a Pair with the available count first and the unavailable
                    // count second; swapping them would swap the two reported totals.
                    val availableAndUnavailableAccounts =
                        AmplitudeHelper.getTotalAvailableAndUnavailableAccounts(dataHelper.lsPaymentMethod)
                    val totalAvailableAccounts = availableAndUnavailableAccounts.first
                    val totalUnavailableAccounts = availableAndUnavailableAccounts.second
                    data.totalAvailableAccounts = totalAvailableAccounts
                    data.totalAvailablePaymentMethods =
                        AmplitudeHelper.getTotalAvailablePaymentMethods(dataHelper.lsPaymentMethod)
                    data.totalPromotionPaymentMethods =
                        AmplitudeHelper.getTotalPromotionPaymentMethods()
                    data.totalUnavailableAccounts = totalUnavailableAccounts
                    val availableAndUnavailableCards =
                        AmplitudeHelper.getTotalAvailableAndUnavailableCards(dataHelper.lsPaymentMethod)
                    val totalAvailableCards = availableAndUnavailableCards.first
                    val totalUnavailableCards = availableAndUnavailableCards.second
                    data.totalAvailableCards = totalAvailableCards
                    data.totalUnavailableCards = totalUnavailableCards
                    data.totalUnavailablePaymentMethods =
                        AmplitudeHelper.getTotalUnavailablePaymentMethods(dataHelper.lsPaymentMethod)
                }

                "QR Code Scanned" -> {
                    data.merchantCUIT = CynoRix.session.qrResponse.merchantTaxId
                    data.merchantName = dataHelper.merchantName
                    data.terminalId = CynoRix.session.qrResponse.terminalId
                    // The supported payment types are wrapped in a JSONArray so they are sent as
                    // an array value.
                    data.supportedPaymentMethods =
                        JSONArray(CynoRix.session.qrResponse.supportedPaymentTypes)
                    data.installmentsFinancingEnabled =
                        CynoRix.session.qrResponse.installmentsFinancingEnable
                    data.qrType = CynoRix.session.qrResponse.status
                    data.acquirer = CynoRix.session.qrResponse.acquirer
                    data.amount = dataHelper.amount
                    data.rawQr = dataHelper.qrValue
                    data.paymentFlow = dataHelper.paymentFlow
                    data.operationType = dataHelper.operationType
                }

                "Payment Amount Input Completed" -> {
                    data.amount = dataHelper.amount
                }

                "Payment Succeeded Showed" -> {
                    data.cvv = AmplitudeHelper.getCVVIndicator()
                    data.paymentId = dataHelper.payment.bankPaymentId
                }

                "Payment Rejected Showed" -> {
                    // Error code and type come from dataHelper.paymentDetailsResponse, which must
                    // be filled before the rejected event is logged.
                    data.errorCode = dataHelper.paymentDetailsResponse.operationError
                    data.errorType = dataHelper.paymentDetailsResponse.status
                    data.paymentId = dataHelper.payment.bankPaymentId
                }

                "Payment Confirmed" -> {
                    // The bin is reported only when the selected item is a card. For any other
                    // kind of payment method it is reset to null, so a bin from an earlier
                    // selection is not reused.
                    data.bin = if (dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] is CardsCard)
                        (dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] as CardsCard).bin
                    else
                        null
                }

                "Payment Method Selected" -> {
                    data.balanceVisibility = AmplitudeHelper.isBalanceVisible()
                    data.balanceVisibilityInteracted = dataHelper.balanceInteracted
                    // Falls back to the app source when the helper finds no bank name.
                    data.bankName = AmplitudeHelper.getBankName() ?: dataHelper.appSource
                    data.brand =
                        if (dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] is CardsCard)
                            (dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] as CardsCard).cardBrand
                        else
                            null
                    // Counts distinct selections as the size of the helper's list, so that list
                    // must hold each payment method once.
                    data.countUniquePaymentMethodsSelected =
                        dataHelper.counterUniquePaymentMethodList.size
                    // The stored position is 1-based: index 0 is reported as 1, and index 2 as 3.
                    data.paymentMethodPosition = (dataHelper.paymentMethodPosition + 1)
                    data.paymentMethodSubtype = AmplitudeHelper.getPaymentMethodSubType()
                    data.paymentMethodType = AmplitudeHelper.getPaymentMethodType()
                    data.promotionApplies = RewardUtils.hasReward(dataHelper.payment)
                    // The cast to PaymentMethod? throws if the selected item is of another type.
                    // The catch then ends this branch, leaving swipesCounter and sufficientBalance
                    // with their earlier values.
                    data.promotionId = JSONArray(
                        AmplitudeHelper.rewardsIdByPaymentMethodId(
                            dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] as PaymentMethod?
                        )
                    )
                    data.swipesCounter = dataHelper.swipesCounter
                    // Balance sufficiency only applies to accounts; cards and other types report
                    // null.
                    data.sufficientBalance =
                        if (dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] is Account)
                            AmplitudeHelper.hasSufficientBalance(
                                dataHelper.lsPaymentMethod[dataHelper.paymentMethodPosition] as Account
                            )
                        else
                            null
                }

                "Payment Intention Required Showed" -> {
                    // This event always reports qrType "CLOSED", overwriting the status copied by
                    // an earlier "QR Code Scanned".
                    data.apply {
                        qrType = "CLOSED"
                        rawQr = dataHelper.qrValue
                        paymentFlow = dataHelper.paymentFlow
                    }
                }

                else -> {
                    // Names with no branch here, such as "Payment Card Cvv Completed", "Payment
                    // Card Cvv Requested" and "Payment Intention Already Warned", only log this
                    // error. logEventByName still sends them with whatever data already holds.
                    Log.e("AmplitudeManager", "processData(): Event $eventName not found")
                }
            }
        } catch (e: Exception) {
            Log.e("AmplitudeManager", "An error occurred saving data: ${e.message}", e)
        }
    }

    /**
     * Fills data for scratch-card events. Only the card-discovered event sets a value (prize);
     * every other name leaves data untouched and logs nothing.
     */
    private fun processScratchData(eventName: String) {
        try {
            when (eventName) {
                "Modo Play SDK Card Discovered" -> {
                    data.prize = dataHelper.prize
                }
            }
        } catch (e: Exception) {
            Log.e("AmplitudeManager", "An error occurred saving data: ${e.message}", e)
        }
    }

    /**
     * Clear all data in this helper
     */
    fun clear() {
        // Fresh instances drop every accumulated property and every caller-supplied input, so the
        // next flow starts empty; isEnabled is not recomputed.
        data = AmplitudeProperties()
        dataHelper = AmplitudeData()
    }

    /**
     * Process the data and make a JSON object to an [eventName] already exist.
     * @param eventName it's the event name
     */
    fun logEventByName(eventName: String) {
        if (isEnabled) {
            // Data is updated before the JSON is built, so the event carries its own fields plus
            // any left over from earlier events.
            processData(eventName)

            // org.json's put removes the key when given null, so properties that are still null
            // are left out of the sent object.
            val properties = JSONObject()
            properties.put("payment source", data.paymentSource)
            properties.put("merchant cuit", data.merchantCUIT)
            properties.put("merchant name", data.merchantName)
            properties.put("terminal id", data.terminalId)
            properties.put("supported payment methods", data.supportedPaymentMethods)
            properties.put("installments financing enabled", data.installmentsFinancingEnabled)
            properties.put("qr type", data.qrType)
            properties.put("acquirer", data.acquirer)
            properties.put("amount", data.amount)
            properties.put("raw qr", data.rawQr)
            properties.put("app source", data.appSource)
            properties.put("payment flow", data.paymentFlow)
            properties.put("operation type", data.operationType)
            properties.put("payment method types available", data.paymentMethodTypeAvailable)
            properties.put("ratio available payment methods", data.ratioAvailablePaymentMethods)
            properties.put("total available accounts", data.totalAvailableAccounts)
            properties.put("total available cards", data.totalAvailableCards)
            properties.put("total available payment methods", data.totalAvailablePaymentMethods)
            properties.put("total promotion payment methods", data.totalPromotionPaymentMethods)
            properties.put("total unavailable accounts", data.totalUnavailableAccounts)
            properties.put("total unavailable cards", data.totalUnavailableCards)
            properties.put("total unavailable payment methods", data.totalUnavailablePaymentMethods)
            properties.put("balance visibility", data.balanceVisibility)
            properties.put("balance visibility interacted", data.balanceVisibilityInteracted)
            properties.put("bank name", data.bankName)
            properties.put("brand", data.brand)
            properties.put("counter unique payment methods selected", data.countUniquePaymentMethodsSelected)
            properties.put("payment method position", data.paymentMethodPosition)
            properties.put("payment method subtype", data.paymentMethodSubtype)
            properties.put("payment method type", data.paymentMethodType)
            properties.put("promotion applies", data.promotionApplies)
            properties.put("promotion id", data.promotionId)
            properties.put("swipes counter", data.swipesCounter)
            properties.put("sufficient balance", data.sufficientBalance)
            properties.put("bin", data.bin)
            properties.put("cvv", data.cvv)
            properties.put("payment id", data.paymentId)
            properties.put("error code", data.errorCode)
            properties.put("error type", data.errorType)
            properties.put("qr scan error", data.qrScanError)
            properties.put("qr scan warning", data.qrScanWarning)

            try {
                // Only these 14 names reach AmplitudeHelper.logEvent, each with the full property
                // set. Any other name still runs processData and builds the properties but sends
                // nothing.
                when (eventName) {
                    "Payment Card Cvv Completed" -> AmplitudeHelper.logEvent("Payment Card Cvv Completed", properties)
                    "QR Code Scanner Opened" -> AmplitudeHelper.logEvent("QR Code Scanner Opened", properties)
                    "QR Code Scan Warning Showed" -> AmplitudeHelper.logEvent("QR Code Scan Warning Showed", properties)
                    "QR Code Scan Interrupted" -> AmplitudeHelper.logEvent("QR Code Scan Interrupted", properties)
                    "Payment Method Selector Showed" -> AmplitudeHelper.logEvent("Payment Method Selector Showed", properties)
                    "QR Code Scanned" -> AmplitudeHelper.logEvent("QR Code Scanned", properties)
                    "Payment Amount Input Completed" -> AmplitudeHelper.logEvent("Payment Amount Input Completed", properties)
                    "Payment Succeeded Showed" -> AmplitudeHelper.logEvent("Payment Succeeded Showed", properties)
                    "Payment Confirmed" -> AmplitudeHelper.logEvent("Payment Confirmed", properties)
                    "Payment Card Cvv Requested" -> AmplitudeHelper.logEvent("Payment Card Cvv Requested", properties)
                    "Payment Method Selected" -> AmplitudeHelper.logEvent("Payment Method Selected", properties)
                    "Payment Rejected Showed" -> AmplitudeHelper.logEvent("Payment Rejected Showed", properties)
                    "Payment Intention Required Showed" -> AmplitudeHelper.logEvent("Payment Intention Required Showed", properties)
                    "Payment Intention Already Warned" -> AmplitudeHelper.logEvent("Payment Intention Already Warned", properties)
                }
            } catch (ex: Exception) {
                Log.e("AmplitudeManager", "An error occurred logging an event: ${ex.message}", ex)
            }
        }
    }

    /**
     * Scratch events share isEnabled and data with the checkout events but are routed separately;
     * they never call processData.
     */
    fun logScratchEventByName(eventName: String) {
        if (isEnabled) {
            processScratchData(eventName)

            // Scratch events use a fresh JSONObject, so none of the checkout properties held in
            // data are sent with them.
            val properties = JSONObject()
            try {
                // All names except the card-discovered event go through logOnlyEvent without
                // properties; unknown names send nothing.
                when (eventName) {
                    "Modo Play SDK Redeem Failed" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Redeem Failed")
                    "Modo Play SDK Exit Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Exit Tapped")
                    "Modo Play SDK Exit Warning Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Exit Warning Tapped")

                    "Modo Play SDK Card Discovered" -> {
                        // prize was just copied from dataHelper by processScratchData, so
                        // dataHelper.prize must be set before this call.
                        properties.put("prize", data.prize)
                        AmplitudeHelper.logEvent("Modo Play SDK Card Discovered", properties)
                    }

                    "Modo Play SDK Card Scratch" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Card Scratch")
                    "Modo Play SDK FTU Later Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK FTU Later Tapped")
                    "Modo Play SDK Tooltip Showed" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Tooltip Showed")
                    "Modo Play SDK Error" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Error")
                    "Modo Play SDK FTU Play Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK FTU Play Tapped")
                    "Modo Play SDK Home Button Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Home Button Tapped")
                    "Modo Play SDK Exit Warning Home Button Tapped" -> AmplitudeHelper.logOnlyEvent("Modo Play SDK Exit Warning Home Button Tapped")
                }
            } catch (ex: Exception) {
                Log.e("AmplitudeManager", "An error occurred logging an event: ${ex.message}", ex)
            }
        }
    }

    /**
     * Call this method to set your config or empty if you don't need to use other features
     * @param context Le pasamos el app context del usuario
     */
    fun setUp(context: Context, config: AmplitudeConfig = AmplitudeConfig()) {
        // When tracking is disabled, the Amplitude instance is not configured at all. Otherwise
        // the calls act on the shared default instance in this order: session events on,
        // initialise with the config's API key, set the config's user id, then attach an identify
        // property.
        if (isEnabled) {
            Amplitude.getInstance().trackSessionEvents(true)
            Amplitude.getInstance().initialize(context, config.apiKey)
            Amplitude.getInstance().setUserId(config.userId)
            Amplitude.getInstance().identify(Identify().set("SDK Version", "2.13.1"))
        }
    }
}
