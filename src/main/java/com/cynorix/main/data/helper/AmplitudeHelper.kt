/*
 * Derives analytics values for Amplitude events from the payment state in
 * AmplitudeManager.dataHelper and from payment method lists passed in, and sends events through
 * the default Amplitude instance. Several getters read the element of lsPaymentMethod at
 * paymentMethodPosition and branch on whether it is a CardsCard or an Account, so that position
 * must point at a valid element before they run. The list-based methods treat CREDIT or DEBIT
 * entries as cards and ACCOUNT entries as accounts, and split them by enabled.
 */
package com.cynorix.main.data.helper

import com.amplitude.api.Amplitude
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders
import org.json.JSONObject

object AmplitudeHelper  {


    /**
     * Any exception, such as an out-of-range position, is logged and turned into null; a selection
     * that is not a CardsCard also gives null.
     */
    fun getBankName(): String? {

        return try {
            if (AmplitudeManager.dataHelper.lsPaymentMethod[AmplitudeManager.dataHelper.paymentMethodPosition] is CardsCard){
                (AmplitudeManager.dataHelper.lsPaymentMethod[AmplitudeManager.dataHelper.paymentMethodPosition] as CardsCard).bank.toString()
            }else{
                null
            }
        } catch (exception: Exception) {
            LogUtil.logError(exception, StringBuilders.startBuilder("an error occurred processing bank name: "), "AmplitudeHelper", exception)
            null
        }
    }


    /**
     * Unlike getBankName, this and the next two getters have no try block, so an invalid
     * paymentMethodPosition throws instead of returning null.
     */
    fun getCVVIndicator(): String? {
        val paymentMethod = AmplitudeManager.dataHelper.lsPaymentMethod[AmplitudeManager.dataHelper.paymentMethodPosition] as PaymentMethod
        return if (paymentMethod is CardsCard) paymentMethod.cvvType else null
    }


    fun getPaymentMethodSubType(): String? {
        val paymentMethod = AmplitudeManager.dataHelper.lsPaymentMethod[AmplitudeManager.dataHelper.paymentMethodPosition] as PaymentMethod

        return when (paymentMethod) {
            is CardsCard -> paymentMethod.cardType
            is Account -> paymentMethod.accountType
            else -> null
        }

    }


    fun getPaymentMethodType():String?{
        val paymentMethod = AmplitudeManager.dataHelper.lsPaymentMethod[AmplitudeManager.dataHelper.paymentMethodPosition] as PaymentMethod

        return when (paymentMethod) {
            is CardsCard -> PaymentMethod.CARD
            is Account -> PaymentMethod.ACCOUNT
            else -> {
                null
            }
        }
    }

    fun getPaymentMethodTypeAvailable(pm:List<PaymentMethod>):String{
        val card = PaymentMethod.CARD
        val account = PaymentMethod.ACCOUNT
        var type = ""
        // Enabled cards and enabled accounts in the same list give the combined card and account type
        for (paymentMethod in pm) {
            if ((paymentMethod.type == PaymentMethod.CREDIT || paymentMethod.type == PaymentMethod.DEBIT)
                && paymentMethod.type == PaymentMethod.ACCOUNT && paymentMethod.enabled) {
                type = card + account
            }
            if ((paymentMethod.type == PaymentMethod.CREDIT || paymentMethod.type == PaymentMethod.DEBIT)
                && paymentMethod.type != PaymentMethod.ACCOUNT && paymentMethod.enabled) {
                // An enabled CREDIT or DEBIT entry sets card, or the combined value if an account
                // was already seen; for example, [enabled CREDIT, enabled ACCOUNT] ends as card +
                // account.
                type = if (type == "" || type == card) card else card + account
            }
            if (!(paymentMethod.type == PaymentMethod.CREDIT && paymentMethod.type == PaymentMethod.DEBIT)
                && paymentMethod.type == PaymentMethod.ACCOUNT && paymentMethod.enabled) {
                // An enabled ACCOUNT entry sets account on its own, or the combined value once a
                // card was seen; disabled entries never change type, so a list with no enabled
                // card or account returns its initial value.
                type = if (type == "" || type == account) account else card + account
            }
        }
        return type
    }

    fun getPaymentSource(): String {
        // Any process type other than DEEP_LINK is reported as the home payment button.
        return if (CynoRix.session.processType==LaunchParams.ProcessTypes.DEEP_LINK){
             "online deeplink"

        }else{
            "home payment button"
        }
    }

    fun getRatioAvailablePaymentMethods(pm:List<PaymentMethod>): Double {
        // Fraction of enabled entries among all entries, e.g. 3 enabled and 1 disabled give 3 / 4
        // = 0.75; an empty list divides 0.0 by 0.0, which gives NaN.
        return getTotalAvailablePaymentMethods(pm) / (getTotalAvailablePaymentMethods(pm) + getTotalUnavailablePaymentMethods(pm))
    }

    fun getTotalAvailableAndUnavailableAccounts(pm:List<PaymentMethod>): Pair<Int, Int> {
        // First holds enabled ACCOUNT entries and second disabled ones; entries of other types are
        // counted in neither.
        val available = pm.filter { it.type == PaymentMethod.ACCOUNT && it.enabled}.size
        val unavailable = pm.filter { it.type == PaymentMethod.ACCOUNT && !it.enabled }.size
        return Pair(available, unavailable)
    }

    fun getTotalAvailableAndUnavailableCards(pm:List<PaymentMethod>): Pair<Int, Int> {
        val available = pm.filter { (it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT) && it.enabled }.size
        val unavailable = pm.filter { (it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT) && !it.enabled }.size
        return Pair(available, unavailable)
    }


    /**
     * Returned as Double so the ratio above divides in floating point instead of truncating as
     * integer division would.
     */
    fun getTotalAvailablePaymentMethods(pm:List<PaymentMethod>): Double {
        return pm.filter { it.enabled }.size.toDouble()
    }


    fun getTotalPromotionPaymentMethods():Int{
        return AmplitudeManager.dataHelper.totalPromotionPaymentMethodsCounter.size
    }


    fun getTotalUnavailablePaymentMethods(pm:List<PaymentMethod>): Double {
        return pm.filter { !it.enabled }.size.toDouble()
    }


    fun hasSufficientBalance(account: Account):Boolean{
        return !account.insufficientFunds
    }

    fun isBalanceVisible():String{
        return if (AmplitudeManager.dataHelper.isBalanceVisible)"visible" else"hidden"
    }

    fun isInvalidQr(qrResponse: QrResponse):Boolean{
        // Status is compared exactly, including case, so only these five values mark the QR as
        // invalid.
        return when(qrResponse.status){
            "UNSUPPORTED" -> true
            "INVALID_QR" -> true
            "INVALID_OPERATION_TYPE_ERROR" -> true
            "TIMEOUT" -> true
            "exceed_user_available_limit" ->true
            else -> false
        }
    }

    fun logEvent(eventName: String, properties: JSONObject) {
        Amplitude.getInstance().logEvent(eventName, properties)
    }

    fun logOnlyEvent(eventName: String) {
        Amplitude.getInstance().logEvent(eventName)
    }

    fun processInternalCode(qrResponse: QrResponse):String?{
        // Falls back to the status text only when internalCode is null; otherwise null.
        return if (qrResponse.internalCode==null)qrResponse.status else null
    }

    /**
     * Returns a one-element list with the promotionId of the last reward whose paymentMethodId
     * equals the account or card ID; null when the product is null, nothing matches, or it is
     * neither an Account nor a CardsCard.
     */
    fun rewardsIdByPaymentMethodId(product: PaymentMethod?):List<String>?{
        if (product ==null) return null
        var response: List<String>? = null
        if (product is Account){
            AmplitudeManager.dataHelper.rewardIds.forEach {
                if (it.paymentMethodId == product.accountId){
                    response = ArrayList<String>().apply { add(it.promotionId) }
                }}
        }
        if (product is CardsCard){
            AmplitudeManager.dataHelper.rewardIds.forEach {
                if (it.paymentMethodId == product.cardId){
                    response = ArrayList<String>().apply { add(it.promotionId) }
                }
            }
        }
        return response
    }
}
