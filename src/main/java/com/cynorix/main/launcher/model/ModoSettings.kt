/*
 * Mutable settings for polling interval, headers, user, mode, environment and flags, with baseUrl
 * kept but deprecated in favour of Environment.
 */
package com.cynorix.main.launcher.model

data class ModoSettings(
    @Deprecated(
        "This variable is deprecated. You should use Environment to choose a baseUrl.",
        ReplaceWith("Environment", "*.*.Environment"),
        DeprecationLevel.WARNING
    )
    var baseUrl: String? = null,
    var pollingInterval: PollingInterval,
    var headers: Map<String, String>,
    var userId: String? = null,
    var mode: ModeType? = null,
    var easterEgg: Boolean? = false,
    var environment: Environment? = null,
    var crashReporting: Boolean? = false
) {
    /**
     * Needs only the two required fields and fills the rest with the same null and false values as
     * the defaults.
     */
    constructor(pollingInterval: PollingInterval, headers: Map<String, String>) :
        this(null, pollingInterval, headers, null, null, false, null, false)
}
