/*
 * Builds a Retrofit client for OnboardingLogAPI and exposes its three calls as delegating methods.
 * The client uses Gson conversion, 60-second read and connect timeouts, and an interceptor that
 * adds only the API key header. No write timeout or certificate pinner is set, so OkHttp's
 * defaults apply.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogLoader {

    private OnboardingLogAPI onboardingLogAPI;

    public OnboardingLogLoader(String serverAPIUrl, String serverAPIKEY) {

        final Gson gson = new GsonBuilder().create();

        // Only read and connect timeouts are set. Writes keep OkHttp's default of 10 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Unlike the other loaders, this one has no map of extra headers. Only the
                        // API key is added.
                        Request newRequest = chain.request().newBuilder()
                                .addHeader("x-access-apikey", serverAPIKEY)
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();

        // Retrofit rejects a base URL that does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverAPIUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        onboardingLogAPI = retrofit.create(OnboardingLogAPI.class);
    }

    /**
     * Each method returns an unexecuted Call. Nothing is sent until the caller runs it.
     */
    public Call<OnboardingLogInfoResponse> getInfo() {
        return onboardingLogAPI.getInfo();
    }

    public Call<GenericResponse> saveGestureLog(SaveGestureLogBody body){
        return onboardingLogAPI.saveGestureLog(body);
    }

    public Call<GenericResponse> saveLog(OnboardingLogInfoBody body){
        return onboardingLogAPI.saveLog(body);
    }

}
