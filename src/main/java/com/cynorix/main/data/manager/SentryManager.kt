/*
 * Initializes Sentry crash reporting. Each event is tagged with the bank name and JSON version
 * from the given JSONModo and with the bank id, and the launcher's environment setting is mapped
 * to an environment label. A send filter drops events unless a user id is present and crash
 * reporting is enabled. The filter reads CynoRix state each time an event is sent, but the user id
 * is attached only once, at init.
 */
package com.cynorix.main.data.manager

import android.content.Context
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.Environment
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

internal object SentryManager {
    fun init(
        applicationContext: Context,
        jsonModo: JSONModo
    ) {
        SentryAndroid.init(applicationContext) { options ->
            options.dsn =
                "https://publicKey@o0.ingest.sentry.io/0"
            options.setTag("bankName", jsonModo.bankName)
            // A null BANK_ID is sent as an empty tag rather than being left out.
            options.setTag("bankId", CynoRix.BANK_ID ?: "")
            options.setTag("jsonVersion", jsonModo.version)
            options.release = "2.13.1"

            // A null environment or any value not matched below leaves the environment option
            // unset.
            if (CynoRix.SETTINGS.environment != null) {
                when (CynoRix.SETTINGS.environment) {
                    Environment.PROD -> {
                        options.environment = "prod"
                    }

                    Environment.QA -> {
                        options.environment = "qa"
                    }

                    Environment.PRE_PROD -> {
                        options.environment = "preProd"
                    }

                    else -> {}
                }
            }

            // Events are only sent for a logged-in user with crash reporting enabled
            options.setBeforeSend { sentryEvent: SentryEvent, _: Hint ->
                if (CynoRix.MODO_USER_ID.isNullOrBlank() || CynoRix.SETTINGS.crashReporting != true) {
                    null
                } else {
                    sentryEvent
                }
            }

        }
        // att: set user id
        Sentry.setUser(User().apply {
            // The id is copied at init, so a user id assigned in CynoRix later does not show up
            // here.
            id = CynoRix.MODO_USER_ID ?: ""
        })
    }
}
