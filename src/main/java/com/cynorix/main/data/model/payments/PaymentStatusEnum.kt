package com.cynorix.main.data.model.payments

/**
 * Payment states as the backend writes them in the status field.
 */
enum class PaymentStatusEnum {
    PENDING,
    IN_PROCESS,
    APPROVED,
    REJECTED,
    ANNULED,
    REFUNDED
}
