/*
 * Builds an OkHttpClient with fixed timeouts and three interceptors. Logging and unauthorized
 * handling run as application interceptors in that order. The fingerprint header interceptor runs
 * at network level, so it touches every network request, including redirects and retries, and its
 * headers don't show in the application-level log.
 */
package com.cynorix.main.data.provider

import com.cynorix.main.data.interceptor.HeadersInterceptor
import com.cynorix.main.data.interceptor.UnAuthorizedInterceptor
import com.cynorix.main.data.model.security.XFingerprint
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.ModeType
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientProvider(fingerprint: XFingerprint) {

    companion object {
        /**
         * A read may wait up to 60 seconds, twice the connect and write limits.
         */
        private const val READ_TIMEOUT_IN_SECONDS = 60L
        private const val WRITE_TIMEOUT_IN_SECONDS = 30L
        private const val CONNECTION_TIMEOUT_IN_SECONDS = 30L
    }

    private val headersInterceptor: HeadersInterceptor = HeadersInterceptor(xFingerprint = fingerprint)
    private val httpLoggingInterceptor = HttpLoggingInterceptor().also {
        // Body logging is used only in DEBUG mode, and the mode is read once when this provider is
        // constructed.
        it.level = if (CynoRix.SETTINGS.mode == ModeType.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    fun provide() = OkHttpClient.Builder()
        .connectTimeout(CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(UnAuthorizedInterceptor())
        .addNetworkInterceptor(headersInterceptor)
        .build()
}
