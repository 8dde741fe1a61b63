/*
 * Builds one Retrofit client for OnboardingAPI and exposes its endpoints as thin delegating
 * methods. The constructor wires Gson conversion, 120-second timeouts, optional certificate
 * pinning for the host of the server URL, and an interceptor that adds the API key and any extra
 * headers to every request. Each public method simply returns the unexecuted Call from the
 * generated proxy.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLoader {

    /**
     * Assigned once in the constructor. Every delegating method goes through this proxy.
     */
    private OnboardingAPI onboardingAPI;

    public OnboardingLoader(
            String serverAPIUrl,
            String serverAPIKEY,
            HashMap<String, String> headersMap,
            String certificatePin
    ) {

        final Gson gson = new GsonBuilder().create();
        // Build the certificate pinning configuration if the value is present
        CertificatePinner certificatePinner;
        // This stays empty if the URL cannot be parsed, and URI.getHost can also return null.
        // Either value is what the pinner below receives.
        String hostName = "";
        try {
            URI uri = new URI(serverAPIUrl);
            hostName = uri.getHost();
        } catch (URISyntaxException e) {
            // A parse failure is only printed here. Construction carries on, and Retrofit's
            // baseUrl below may still reject the same string.
            e.printStackTrace();
        }
        // With no pin, the pinner is empty and accepts any certificate chain that normal TLS
        // validation accepts.
        if(certificatePin == null){
            certificatePinner = new CertificatePinner.Builder().build();
        } else {
            // The caller supplies only the hash. OkHttp expects pins in the form
            // "sha256/<base64>", so the prefix is added here.
            certificatePin = "sha256/" + certificatePin;
            certificatePinner = new CertificatePinner.Builder()
                    .add(hostName, certificatePin)
                    .build();
        }

        // Read, connect and write each allow 120 seconds, so a stalled request can block its
        // caller for that long on each phase.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .addInterceptor(chain -> {
                    // The API key header is added to every request that goes through this client.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("x-access-apikey", serverAPIKEY)
                            .build();
                    // Extra headers are applied after the API key. addHeader appends rather than
                    // replaces, so a key that repeats an existing header name is sent twice. A
                    // null key or value throws when toString is called on it.
                    if(headersMap != null){
                        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                            newRequest = newRequest.newBuilder().addHeader(entry.getKey().toString(), entry.getValue().toString()).build();
                        }
                    }

                    return chain.proceed(newRequest);
                })
                .build();

        // Retrofit requires the base URL to end in "/", otherwise build throws
        // IllegalArgumentException. The relative endpoint paths depend on this.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverAPIUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        onboardingAPI = retrofit.create(OnboardingAPI.class);
    }

    public Call<ServerInformationResponse> getServerInformation() {
        return onboardingAPI.getServerInformation();
    }

    public Call<LoginFaceGenericResponse> loginUser(UserBody userBody, String id) {
        return onboardingAPI.loginUser(userBody, id);
    }

    public Call<GenericResponse> onboardingAddAnomalies(DataBody body, String id){
        return onboardingAPI.onboardingAddAnomalies(body, id);
    }

    public Call<GenericResponse> onboardingAddAttachment(OperationAttachmentsBody body, String id){
        return onboardingAPI.onboardingAddAttachment(body, id);
    }

    public Call<GenericResponse> onboardingAddBack(DocumentBody body, String id){
        return onboardingAPI.onboardingAddBack(body, id);
    }

    public Call<GenericResponse> onboardingAddBarcode(DataBody body, String id){
        return onboardingAPI.onboardingAddBarcode(body, id);
    }

    public Call<GenericResponse> onboardingAddDocumentImage(DocumentBody body, String id){
        return onboardingAPI.onboardingAddDocumentImage(body, id);
    }

    public Call<AddFrontResponse> onboardingAddFront(DocumentBody body, String id){
        return onboardingAPI.onboardingAddFront(body, id);
    }

    public Call<GenericResponse> onboardingAddLocation(LocationBody body, String id) {
        return onboardingAPI.onboardingAddLocation(body, id);
    }

    public Call<GenericResponse> onboardingAddOcr(DataBody body, String id){
        return onboardingAPI.onboardingAddOcr(body, id);
    }

    public Call<GenericResponse> onboardingCancelOperation(OperationBody body, String id){
        return onboardingAPI.onboardingCancelOperation(body, id);
    }

    public Call<OperationEndResponse> onboardingEndOperation(OperationBody body, String id){
        return onboardingAPI.onboardingEndOperation(body, id);
    }

    public Call<OperationScoreReponse> onboardingGetScore(OperationBody body, String id){
        return onboardingAPI.onboardingGetScore(body, id);
    }

    public Call<OperationNewReponse> onboardingNewOperation(OperationNewBody body, String id){
        return onboardingAPI.onboardingNewOperation(body, id);
    }

    public Call<OperationStatusReponse> onboardingStatusOperation(OperationBody body, String id){
        return onboardingAPI.onboardingStatusOperation(body, id);
    }
    
    /**
     * Despite the spelling of its name, this calls onboarding/register. registerUser below calls
     * face/register instead.
     */
    public Call<GenericResponse> onboardinghRegisterUser(UserBody userBody, String id){
        return onboardingAPI.onboardingRegisterUser(userBody, id);
    }

    public Call<RegisterFaceGenericResponse> registerUser(UserBody userBody, String id) {
        return onboardingAPI.registerUser(userBody, id);
    }

}
