package com.cynorix.main.data.model.security

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.geolocalization.Geolocalization
import java.nio.charset.Charset

/**
 * Data class representing the device fingerprint
 *
* @property userAgent User agent
* @property timeStamp Timestamp
* @property hardwareId Hardware identifier of the internet-connected device
* @property geolocalization Geolocalization information (optional)
* @property deviceModel Model of the internet-connected device
* @property deviceName Name of the internet-connected device (optional)
* @property osName Name of the operating system installed on the internet-connected device
* @property osVersion Version of the operating system installed on the internet-connected device
* @property osId Identifier of the operating system (optional)
* @property language Main language of the internet-connected device
* @property ip IP address of the internet-connected device
* @property compromised Indicates whether the internet-connected device is compromised (optional)
* @property emulator Indicates whether the internet-connected device is an emulator
* @property biometric Biometric capability of the connected device (optional)
*/
data class XFingerprint(
    @SerializedName("user_agent")
    var userAgent: String,
    @SerializedName("time_stamp")
    var timeStamp: String,
    @SerializedName("hardware_id")
    var hardwareId: String,
    @SerializedName("geolocalization")
    var geolocalization: Geolocalization?,
    @SerializedName("device_model")
    var deviceModel: String,
    @SerializedName("device_name")
    var deviceName: String?,
    @SerializedName("os_name")
    var osName: String,
    @SerializedName("os_version")
    var osVersion: String,
    @SerializedName("os_id")
    var osId: String?,
    @SerializedName("language")
    var language: String,
    @SerializedName("ip")
    var ip: String,
    @SerializedName("compromised")
    var compromised: Boolean?,
    @SerializedName("emulator")
    var emulator: Boolean,
    @SerializedName("biometric")
    var biometric: Boolean?
) {
    /**
     * Converts the XFingerprint object to a base64 string.
     *
     * This method serializes the XFingerprint object to JSON with Gson,
     * encodes it with the default charset and returns the bytes as base64 without line wrapping.
     *
     * @return A base64 string representing the XFingerprint object
     */
    fun toBase64(): String {
        // A default Gson() names keys from @SerializedName, such as "user_agent", and leaves out
        // null fields, so an unset geolocalization, deviceName, osId, compromised or biometric is
        // absent rather than null. Charset.defaultCharset() is UTF-8 on Android. NO_WRAP keeps the
        // output on one line with no newlines; each 3 JSON bytes become 4 characters, so 300 bytes
        // give 400.
        return Base64.encodeToString(Gson().toJson(this).toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
    }
}
