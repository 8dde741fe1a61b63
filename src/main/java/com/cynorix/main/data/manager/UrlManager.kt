/*
 * Picks a base URL. A non-empty baseUrl in the settings always wins; otherwise the URL comes from
 * the JSONModo env block for the configured environment.
 */
package com.cynorix.main.data.manager

import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.launcher.model.Environment
import com.cynorix.main.launcher.model.ModoSettings

internal object UrlManager {
    fun getBaseUrl(
        modoSettings: ModoSettings,
        jsonModo: JSONModo?
    ): String {

        if (!modoSettings.baseUrl.isNullOrEmpty()) {
            return modoSettings.baseUrl!!
        } else if (jsonModo != null) {
            // An unmatched or null environment gives an empty string, the same result as a null
            // jsonModo.
            return when (modoSettings.environment) {
                Environment.QA -> {
                    jsonModo.env.qa
                }

                Environment.PROD -> {
                    jsonModo.env.prod
                }

                Environment.PRE_PROD -> {
                    jsonModo.env.preProd
                }

                else -> {
                    ""
                }
            }
        }

        return ""
    }
}
