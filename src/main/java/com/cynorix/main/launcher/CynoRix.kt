package com.cynorix.main.launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.cynorix.main.data.manager.UrlManager
import com.cynorix.main.data.provider.JsonModoProvider
import com.cynorix.main.launcher.model.DeepLinkBody
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.launcher.model.ModoSettings
import com.cynorix.main.presentation.CynoRixActivity
import com.cynorix.main.utils.AccessTokenUtils

/**
 * Entry point of the module: holds the settings and the session of the current flow, and starts
 * CynoRixActivity for a payment, a refund, a deep link or the activity feed.
 */
object CynoRix {

    const val EXTRA_PROCESS_TYPE = "process_type"
    const val EXTRA_BANK_PAYMENT_ID = "bank_payment_id"
    const val EXTRA_DEEP_LINK_BODY = "deepLinkBody"
    const val EXTRA_RESULT_DATA = "cynorix_result_data"

    lateinit var SETTINGS: ModoSettings

    /**
     * Replaced by a new Session on every start.
     */
    var session = Session()

    /** The sub claim of the access token, when its audience is this module's base URL. */
    var MODO_USER_ID: String? = null

    /** The member id of the token's scope, with the same audience check. */
    var BANK_ID: String? = null

    var BNPL = false
    var ONLY_BANK_CARDS = false
    var FLOW_WITH_MOCKS = false

    /**
     * Builds the intent of [params] (with a new session) and hands it to [launcher]; the
     * activity's result carries a CynoRixClosureData under [EXTRA_RESULT_DATA].
     */
    @JvmStatic
    @JvmOverloads
    fun start(
        params: LaunchParams,
        settings: ModoSettings,
        launcher: ActivityResultLauncher<Intent>,
        bankPaymentId: String? = null,
        deepLinkBody: DeepLinkBody? = null
    ) {
        launcher.launch(getIntent(params, settings, bankPaymentId, deepLinkBody))
    }

    @JvmStatic
    @JvmOverloads
    fun getIntent(
        params: LaunchParams,
        settings: ModoSettings,
        bankPaymentId: String? = null,
        deepLinkBody: DeepLinkBody? = null
    ): Intent {
        SETTINGS = settings
        session = Session().also {
            it.processType = params.processType
            it.accountDataList = params.accounts
        }
        ONLY_BANK_CARDS = params.onlyBankCards
        BNPL = params.bnpl == true
        val baseUrl = UrlManager.getBaseUrl(settings, JsonModoProvider(params.context).provide())
        MODO_USER_ID = AccessTokenUtils.getMODOUserId(baseUrl)
        BANK_ID = AccessTokenUtils.getBankId(baseUrl)
        return Intent(params.context, CynoRixActivity::class.java).apply {
            putExtra(EXTRA_PROCESS_TYPE, params.processType.name)
            bankPaymentId?.let { putExtra(EXTRA_BANK_PAYMENT_ID, it) }
            deepLinkBody?.let { putExtra(EXTRA_DEEP_LINK_BODY, it) }
        }
    }
}
