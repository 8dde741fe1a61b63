/*
 * Analytics config: a fixed key and a user id built once.
 */
package com.cynorix.main.data.model.amplitude

import com.cynorix.main.launcher.CynoRix

internal class AmplitudeConfig(val bankName: String? = null) {
    val apiKey: String = "AMPLITUDE_API_KEY_PLACEHOLDER"

    /**
     * The id is built once at construction; a null bankName appears as "null".
     */
    var userId = "$bankName - ${CynoRix.MODO_USER_ID ?: CynoRix.SETTINGS.userId}"
}
