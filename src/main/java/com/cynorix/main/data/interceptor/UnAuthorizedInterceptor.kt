/*
 * Forwards each request unchanged and, when the response status is 401, triggers navigation to the
 * unauthorized screen while still returning that response to the caller.
 */
package com.cynorix.main.data.interceptor

import com.cynorix.main.presentation.helper.GlobalNavigator
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UnAuthorizedInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)
        return response.apply {
            if (response.code == 401) {
                GlobalNavigator.navigateToUnAuthorizedScreen()
            }
        }
    }
}
