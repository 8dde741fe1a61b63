/*
 * Kinds of required cancellation values.
 */
package com.cynorix.main.data.model.cancellation

enum class RequiredValueType(var type: String?) {
    DATE("date"),
    QR_ID("qr_id"),
    PAYMENT_ID("payment_id");

    companion object {
        /**
         * Matches the enum name, so "QR_ID" works but "qr_id" throws NoSuchElementException.
         */
        fun fromString(value: String): RequiredValueType {
            return values().first { it.name == value }
        }
    }
}
