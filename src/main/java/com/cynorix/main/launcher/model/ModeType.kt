package com.cynorix.main.launcher.model

/**
 * The MODE should be changed according to the version of the app the developer is using.
 */
enum class ModeType {
    /**
     * For non-release builds, as opposed to PROD below.
     */
    DEBUG,

    // developers must set this mode for a release version
    PROD
}
