/*
 * Checks whether an amount lies within an inclusive minimum–maximum range.
 */
package com.cynorix.main.utils

object AmountUtils {
    fun analyzeAmount(
        input: Double,
        minAmount: Double,
        maxAmount: Double
    ): Boolean {
        // Both bounds count; if minAmount exceeds maxAmount the range is empty and the result is
        // false.
        return input in minAmount..maxAmount
    }
}
