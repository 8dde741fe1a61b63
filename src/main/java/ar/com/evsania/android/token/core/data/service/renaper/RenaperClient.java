/*
 * Declares three Retrofit POST calls with request bodies. Each returns the raw Response in a
 * Single, so callers can inspect the HTTP status as well as the body.
 */
package ar.com.evsania.android.token.core.data.service.renaper;

import ar.com.evsania.android.token.core.data.model.GetPersonRequestEntity;
import ar.com.evsania.android.token.core.data.model.GetPersonResponseEntity;
import ar.com.evsania.android.token.core.data.model.OrderRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonResponseEntity;
import ar.com.evsania.android.token.onboarding.ui.model.NumberProcessModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RenaperClient {

    @POST("personas/renaper/informacion")
    Single<Response<GetPersonResponseEntity>> getPerson(@Body
                    GetPersonRequestEntity parameters);

    @POST("personas/renaper/login")
    Single<Response<VerifyPersonResponseEntity>> verifyPerson(@Body VerifyPersonRequestEntity parameters);

    /**
     * Posts to the same path as getPerson, but sends an OrderRequestEntity and maps the reply to
     * NumberProcessModel.
     */
    @POST("personas/renaper/informacion")
    Single<Response<NumberProcessModel>> verifyNumberProcess(@Body OrderRequestEntity parameters);
}
