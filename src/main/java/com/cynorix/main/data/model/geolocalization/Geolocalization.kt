/*
 * Mutable latitude and longitude pair, kept as strings, with fixed default coordinates.
 */
package com.cynorix.main.data.model.geolocalization

data class Geolocalization(
    var latitude: String = "-34.603722",
    var longitude: String = "-58.381592"
)
