/*
 * Holds a latitude and longitude pair as single-precision Floats, with no defaults.
 */
package com.cynorix.main.data.model.payments

data class PaymentsGeolocalization(
    val latitude: Float,
    val longitude: Float
)
