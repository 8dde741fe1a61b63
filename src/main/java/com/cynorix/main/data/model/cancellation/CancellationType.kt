/*
 * Names the two cancellation kinds the code distinguishes: QR and merchant.
 */
package com.cynorix.main.data.model.cancellation

enum class CancellationType {
    QR_CANCELLATION,
    MERCHANT_CANCELLATION
}
