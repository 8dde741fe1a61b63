/*
 * Holds mutable state for one launch: the process type, parsed QR and cancellation responses, card
 * and account lists, a biometric flag, and many raw JSON strings. Nothing here parses or
 * validates; callers assign and read the public fields directly, and isPaying is the only logic,
 * derived from processType.
 */
package com.cynorix.main.launcher

import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.launcher.model.AccountData
import com.cynorix.main.launcher.model.LaunchParams
import java.util.ArrayList

class Session {
    /**
     * Defaults to PAYMENT, so isPaying returns true until a caller assigns another process type.
     */
    var processType = LaunchParams.ProcessTypes.PAYMENT
    var qrResponse = QrResponse()
    /**
     * Stays null until a cancellation response is assigned; readers must handle the null case.
     */
    var qrCancellationResponse: QrCancellationResponse? = null

    var accountDataList: List<AccountData>? = null

    var lsCards: ArrayList<CardsCard> = ArrayList()
    var lsAccounts: ArrayList<Account> = ArrayList()
    var hasBiometricAuthentication = false

    var jsonOpenQR = ""
    var jsonClosedQR = ""
    var jsonInstallmentsQR = ""
    var jsonUnsupportedQR = ""
    var jsonCards = ""
    var jsonAccounts = ""
    var jsonInstallmentsOptions = ""
    var jsonInstallmentsFinancingPlans = ""
    var stringRSA = ""
    var jsonNewPayment = ""
    var jsonPaymentDetails = ""
    var jsonIntentionsResponse = ""
    var jsonIntentionsResponseDueEmpty = ""
    var jsonVoucherResponse = ""
    var jsonCancellationDetails = ""
    var jsonQrCancellationResponse = ""
    var jsonCancellationResponse = ""
    var jsonLastPayments = ""
    var jsonRewards = ""
    var jsonRewardsForceLabel = ""
    var jsonCvv = ""
    var jsonBNPLDiscovery = ""
    var jsonScratchAndWinPlayResponse = ""
    var jsonScratchAndWinRewardStatus = ""
    var jsonScratchAndWinCashbackResponse = ""
    var jsonCardArt = ""

    private fun isDeepLinkProcess() = processType == LaunchParams.ProcessTypes.DEEP_LINK

    private fun isPaymentProcess() = processType == LaunchParams.ProcessTypes.PAYMENT

    /**
     * Returns true for PAYMENT and DEEP_LINK, and false for every other process type.
     */
    fun isPaying() = isPaymentProcess() || isDeepLinkProcess()
}
