/*
 * Minimum purchase total accepted for closed QR payments, checked by qrClosedPayment.
 */
package com.cynorix.main.presentation.helper

const val MIN_AMOUNT = 5.0
