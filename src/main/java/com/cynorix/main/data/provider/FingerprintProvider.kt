/*
 * Collects a fresh snapshot of device and environment details into an XFingerprint on each provide
 * call. The values come from Build, secure settings, the Wi-Fi manager, the default locale and the
 * launcher's BNPL and session flags. Geolocation is a default-constructed Geolocalization.
 */
package com.cynorix.main.data.provider

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import com.cynorix.main.data.model.geolocalization.Geolocalization
import com.cynorix.main.data.model.security.XFingerprint
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.utils.DeviceUtils
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FingerprintProvider(private val context: Context) {

    fun provide(): XFingerprint {
        val agent = "MODO_SDK (2.13.1)"
        // With no locale given, SimpleDateFormat uses the default locale, and the Z pattern
        // appends a numeric offset such as +0100.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ")
        val time = formatter.format(Date())
        val device = Settings.Secure.getString(context.contentResolver, "android_id")
        val model = Build.MODEL
        val brand = "${Build.BRAND} ${Build.PRODUCT}"
        // Takes the name of the static int VERSION_CODES field whose value equals SDK_INT.
        val osName = Build.VERSION_CODES::class.java.fields.firstOrNull {
            Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT
        }?.name ?: ""
        val osVersion = "Android ${Build.VERSION.SDK_INT}"
        val hostname = Build.ID
        val language = Locale.getDefault().getDisplayName()
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // formatIpAddress reads the int as an IPv4 address, so with no Wi-Fi address the value 0
        // formats as 0.0.0.0.
        val ip = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
        val rooted = false
        val emulator = DeviceUtils.isEmulator()
        // Biometric is true only when BNPL is enabled and the current session has biometric
        // authentication.
        val biometric = CynoRix.BNPL && CynoRix.session.hasBiometricAuthentication
        val geo = Geolocalization()
        return XFingerprint(agent, time, device, geo, model, brand, osName, osVersion, hostname, language, ip, rooted, emulator, biometric)
    }
}
