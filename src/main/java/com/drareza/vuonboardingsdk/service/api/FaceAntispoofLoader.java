/*
 * Builds one Retrofit client in the constructor and hands out calls to the anti-spoofing service's
 * upload endpoint. Gson turns a FaceAntispoofBody into the JSON request and the answer into a
 * FaceAntispoofGenericResponse.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Client of the face anti-spoofing service at the given base URL (which must end in "/"). */
public class FaceAntispoofLoader {
    interface FaceAntispoofAPI {
        /**
         * A relative path, so it is resolved against the base URL given to the constructor.
         */
        @POST("upload")
        Call<FaceAntispoofGenericResponse> upload(@Body FaceAntispoofBody body);
    }

    private final FaceAntispoofAPI api;

    public FaceAntispoofLoader(String url) {
        api = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FaceAntispoofAPI.class);
    }

    /**
     * Returns an unstarted Call. The caller must execute or enqueue it, and a Call can run only
     * once.
     */
    public Call<FaceAntispoofGenericResponse> upload(FaceAntispoofBody body) {
        return api.upload(body);
    }
}
