/*
 * Pairs a QR string with an amount, each annotated with Retrofit's @Path name.
 */
package com.cynorix.main.data.model.rewards

import retrofit2.http.Path

data class PaymentsDiscoveryRequest(
    @Path("qr") val qr: String,
    @Path("amount") val amount: Double
)
