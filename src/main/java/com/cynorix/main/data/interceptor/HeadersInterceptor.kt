/*
 * Adds an encoded fingerprint header and the configured headers to each outgoing request.
 */
package com.cynorix.main.data.interceptor

import com.cynorix.main.data.model.security.XFingerprint
import com.cynorix.main.launcher.CynoRix
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor(private val xFingerprint: XFingerprint) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headersSettings = CynoRix.SETTINGS.headers
        // Refreshed on every request so the encoded value reflects the current BNPL flag and
        // session biometric state.
        xFingerprint.biometric = CynoRix.BNPL && CynoRix.session.hasBiometricAuthentication
        val requestBuilder: Request.Builder = chain.request().newBuilder()
            .addHeader(FINGERPRINT_HEADER_NAME, xFingerprint.toBase64())
        for ((key, value) in headersSettings) {
            // Skips a configured header whose lowercased name is x-fingerprint, so the fingerprint
            // is only sent once.
            if (key.lowercase() != FINGERPRINT_HEADER_NAME) {
                requestBuilder.addHeader(key, value)
            }
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val FINGERPRINT_HEADER_NAME = "x-fingerprint"
    }
}
