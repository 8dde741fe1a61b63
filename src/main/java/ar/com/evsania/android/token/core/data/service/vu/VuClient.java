/*
 * Declares the Retrofit endpoints for a multi-step document and selfie operation, plus biometric
 * registration, login and unblocking. Most paths end in the fixed segment ch/MB, while the
 * biometrics endpoints take the channel as the canal query parameter instead. The front, back and
 * document calls carry the operation id as a path segment. Every method returns the raw Response
 * in a Single, so HTTP error statuses arrive as values rather than stream errors.
 */
package ar.com.evsania.android.token.core.data.service.vu;

import ar.com.evsania.android.token.core.data.model.AddBackRequestEntity;
import ar.com.evsania.android.token.core.data.model.AddFrontRequestEntity;
import ar.com.evsania.android.token.core.data.model.GeneralRequestEntity;
import ar.com.evsania.android.token.core.data.model.GetBiometricsResponseEntity;
import ar.com.evsania.android.token.core.data.model.GetDocumentResponseEntity;
import ar.com.evsania.android.token.core.data.model.NewOperationRequestEntity;
import ar.com.evsania.android.token.core.data.model.RegisterBiometricsRequestEntity;
import ar.com.evsania.android.token.core.data.model.RegisterOperationRequestEntity;
import ar.com.evsania.android.token.core.data.model.UnblockRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonVuRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyPersonVuResponseEntity;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface VuClient {

    /**
     * The only operation call that takes no id, either in the path or as a separate argument.
     */
    @POST("personas/vu/operacion/inicio/ch/MB")
    Single<Response<OperationNewReponse>> newOperation(@Body NewOperationRequestEntity parameters);

    @POST("personas/vu/operacion/{operationId}/documento/frente/ch/MB")
    Single<Response<AddFrontResponse>> addFront(@Path("operationId") Integer operationId,
                                                @Body AddFrontRequestEntity parameters);

    @POST("personas/vu/operacion/{operationId}/documento/dorso/ch/MB")
    Single<Response<GenericResponse>> addBack(@Path("operationId") Integer operationId,
                                              @Body AddBackRequestEntity parameters);

    @POST("personas/vu/face/selfie/ch/MB")
    Single<Response<GenericResponse>> registerOperation(@Body RegisterOperationRequestEntity parameters);

    @POST("personas/vu/operacion/fin/ch/MB")
    Single<Response<OperationEndResponse>> endOperation(@Body GeneralRequestEntity parameters);

    @GET("personas/vu/operacion/{operationId}/documento/ch/MB")
    Single<Response<GetDocumentResponseEntity>> getDocument(@Path("operationId") Integer operationId,
                                                @Tag GeneralRequestEntity parameters);

    @GET("personas/cliente/biometria/registro")
    Single<Response<GetBiometricsResponseEntity>> getBiometrics(@Query("canal") String channel,
                                          @Query("tipoDocumento") String identificationTypeId,
                                          @Query("nroDocumento") Integer identificationNumber);

    /**
     * Same path as getBiometrics, but a POST with a body. It returns the same response type.
     */
    @POST("personas/cliente/biometria/registro")
    Single<Response<GetBiometricsResponseEntity>> registerBiometrics(@Query("canal") String channel,
                                                     @Body RegisterBiometricsRequestEntity parameters);

    @POST("personas/vu/login/ch/MB")
    Single<Response<VerifyPersonVuResponseEntity>> verifyPerson(@Body VerifyPersonVuRequestEntity parameters);

    /**
     * With Response<Void> no body is converted, so only the status and headers carry information.
     */
    @POST("personas/cliente/vu/desbloqueo")
    Single<Response<Void>> unblock(@Body UnblockRequestEntity parameters);
}
