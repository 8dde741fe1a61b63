/*
 * Holds payment, QR-scan, promotion and error attributes as one mutable value object, with every
 * field nullable and defaulting to null so callers set only the ones that apply.
 */
package com.cynorix.main.data.model.amplitude

import org.json.JSONArray

/**
 * As a data class, it gets equals, hashCode, copy and toString generated from every constructor
 * property. copy is shallow, so both JSONArray fields stay shared between the original and the
 * copy, and mutating one array shows in both. Card and account counts are Int, while
 * payment-method totals and their ratio are Double.
 */
data class AmplitudeProperties(
    var acquirer: String? = null,
    var amount: Double? = null,
    var installmentsFinancingEnabled: Boolean? = null,
    var merchantCUIT: String? = null,
    var merchantName: String? = null,
    var paymentFlow: String? = null,
    var paymentSource: String? = null,
    var supportedPaymentMethods: JSONArray? = null,
    var paymentMethodTypeAvailable: String? = null,
    var promotionId: JSONArray? = null,
    var qrType: String? = null,
    var operationType: String? = null,
    var ratioAvailablePaymentMethods: Double? = null,
    var rawQr: String? = null,
    var totalAvailableAccounts: Int? = null,
    var totalAvailableCards: Int? = null,
    var totalAvailablePaymentMethods: Double? = null,
    var totalPromotionPaymentMethods: Int? = null,
    var totalUnavailableAccounts: Int? = null,
    var totalUnavailableCards: Int? = null,
    var totalUnavailablePaymentMethods: Double? = null,
    var sufficientBalance: Boolean? = null,
    var terminalId: String? = null,
    var appSource: String? = null,
    var bankName: String? = null,
    var balanceVisibility: String? = null,
    var balanceVisibilityInteracted: Boolean? = null,
    var bin: String? = null,
    var brand: String? = null,
    var cvv: String? = null,
    var paymentId: String? = null,
    var paymentMethodPosition: Int? = null,
    var countUniquePaymentMethodsSelected: Int? = null,
    var paymentMethodSubtype: String? = null,
    var paymentMethodType: String? = null,
    var promotionApplies: Boolean? = null,
    var swipesCounter: Int? = null,
    var errorCode: String? = null,
    var errorType: String? = null,
    var qrScanError: String? = null,
    var qrScanWarning: Boolean? = null,
    var prize: Double? = null
)
