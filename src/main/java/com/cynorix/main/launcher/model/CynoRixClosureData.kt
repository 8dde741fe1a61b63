/*
 * Serializable holder of a closure status string and an optional bank payment id.
 */
package com.cynorix.main.launcher.model

import java.io.Serializable

data class CynoRixClosureData(
    val status: String,
    val bankPaymentId: String?
) : Serializable
