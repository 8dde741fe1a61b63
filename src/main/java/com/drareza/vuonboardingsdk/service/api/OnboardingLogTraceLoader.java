/*
 * Builds a Retrofit client for OnboardingLogTraceAPI and exposes its calls as delegating methods.
 * The client setup matches OnboardingLoader: Gson conversion, 120-second read, connect and write
 * timeouts, and an interceptor that adds the API key and then each entry of the optional header
 * map. It installs no certificate pinner, so only normal TLS validation applies. Every public
 * method returns an unexecuted Call from the generated proxy.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogTraceLoader {

    /**
     * This is final and set once in the constructor, so every call goes through the same client
     * and interceptor.
     */
    private final OnboardingLogTraceAPI onboardingLogTraceAPI;

    public OnboardingLogTraceLoader(String serverAPIUrl,
                                    String serverAPIKEY,
                                    HashMap<String, String> headersMap){

        final Gson gson = new GsonBuilder().create();

        // The timeouts are the same as in OnboardingLoader, but no certificatePinner is configured
        // on this builder.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("x-access-apikey", serverAPIKEY)
                            .build();
                    // A null map adds no extra headers. Entries are appended in the map's
                    // iteration order, and a null key or value throws on toString.
                    if(headersMap != null){
                        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                            newRequest = newRequest.newBuilder().addHeader(entry.getKey().toString(), entry.getValue().toString()).build();
                        }
                    }

                    return chain.proceed(newRequest);
                })
                .build();

        // Retrofit throws IllegalArgumentException if serverAPIUrl does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverAPIUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        onboardingLogTraceAPI = retrofit.create(OnboardingLogTraceAPI.class);
    }

    public Call<ServerInformationResponse> getServerInformation() {
        return onboardingLogTraceAPI.getServerInformation();
    }

    /**
     * The id string is passed straight through, together with the body, to the interface method.
     */
    public Call<InitTraceTransactionResponse> initTraceTransaction(InitTraceTransactionBody initTraceTransactionBody, String id){
        return onboardingLogTraceAPI.initTraceTransaction(initTraceTransactionBody, id);
    }

    /**
     * saveDocumentLog and saveSelfieLog each take a typed body plus the same id argument and
     * return a GenericResponse call.
     */
    public Call<GenericResponse> saveDocumentLog(SaveDocumentLogBody saveDocumentLogBody, String id) {return onboardingLogTraceAPI.saveDocumentLog(saveDocumentLogBody, id); }

    public Call<GenericResponse> saveSelfieLog(SaveSelfieLogBody saveSelfieLogBody, String id) { return onboardingLogTraceAPI.saveSelfieLog(saveSelfieLogBody, id); }
}
