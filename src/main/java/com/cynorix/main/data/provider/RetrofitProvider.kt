/*
 * Creates the shared Retrofit instance for a bank base URL, backed by an OkHttp client that is
 * built lazily from a device fingerprint.
 */
package com.cynorix.main.data.provider

import android.content.Context
import com.cynorix.main.data.model.security.XFingerprint
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitProvider (context: Context) {

    companion object {
        /**
         * Reading instance before initialize throws UninitializedPropertyAccessException, and each
         * initialize call replaces it while reusing this provider's client.
         */
        lateinit var instance: Retrofit
    }

    private val fingerprint: XFingerprint by lazy {
        FingerprintProvider(context = context).provide()
    }

    private val okHttpClient by lazy {
        OkHttpClientProvider(fingerprint).provide()
    }

    fun initialize(bankBaseUrl: String) {
         instance = Retrofit.Builder()
            .baseUrl(bankBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
