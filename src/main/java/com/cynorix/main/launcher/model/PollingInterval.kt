package com.cynorix.main.launcher.model

/**
 * How often (milliseconds) and how many times a pending operation is polled.
 */
data class PollingInterval(
    var timeInterval: Long,
    var maxAttempts: Int
)
