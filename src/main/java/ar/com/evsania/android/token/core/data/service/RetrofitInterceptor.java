/*
 * An OkHttp interceptor that adds a fixed x-application-key header to every outgoing request, and
 * a Bearer Authorization header once a token is stored. It then captures a fresh token from
 * qualifying responses. The token round-trips through UserDataTokenSharePreference: it is read
 * before the call and rebuilt and saved after it, so the next request picks up the latest value.
 */
package ar.com.evsania.android.token.core.data.service;

import android.util.Base64;

import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitInterceptor implements Interceptor {

    private final UserDataTokenSharePreference userDataTokenSharePreference;

    public RetrofitInterceptor(final UserDataTokenSharePreference userDataTokenSharePreference) {
        this.userDataTokenSharePreference = userDataTokenSharePreference;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = this.userDataTokenSharePreference.getUserAuthToken();

        Request.Builder requestBuilder = chain.request().newBuilder();

        requestBuilder.addHeader("x-application-key", "APPLICATION_KEY_PLACEHOLDER");

        if (accessToken != null) {
            requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
        }

        Response response = chain.proceed(requestBuilder.build());

        // Only a 200 response carrying both x-uid and x-access-token replaces the stored token.
        // For example, a 401 response, or a 200 response without x-uid, leaves the previous token
        // in place.
        if (response.code() == 200 && response.header("x-uid") != null
                && response.header("x-access-token") != null) {
            this.userDataTokenSharePreference.setUserAuthToken(
                    this.getAuthToken(response.headers())
            );
        }

        return response;
    }

    // Builds the bearer token as Base64("uid:accessToken") from the response headers
    private String getAuthToken(final Headers headers) {
        return Base64.encodeToString(
                (headers.get("x-uid") + ":" + headers.get("x-access-token")).getBytes(),
                Base64.NO_WRAP
        );
    }
}
