/*
 * Retrofit interface describing the HTTP endpoints of the onboarding and face services. Each
 * method returns an unexecuted Call that goes out only when the caller runs execute or enqueue.
 * Paths are relative and resolve against the base URL set when the Retrofit instance is built.
 * Almost every endpoint takes a JSON body serialized by the converter plus a "q" query parameter.
 * The exceptions are getServerInformation, which takes no parameters, and loginUserMultipleStatus,
 * which takes only an "id" query value.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.UserBodyMultiple;
import com.drareza.vuonboardingsdk.service.api.models.UserLoginGenericResponseMultiple;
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnboardingAPI {
    /**
     * "." resolves to the base URL itself, so this GET goes to the service root.
     */
    @GET(".")
    Call<ServerInformationResponse> getServerInformation();

    /**
     * The id string is sent as the "q" query parameter, while the user data travels in the JSON
     * body.
     */
    @POST("face/login")
    Call<LoginFaceGenericResponse> loginUser(@Body UserBody userBody, @Query("q")String id);

    @POST("face/login-multiple")
    Call<UserLoginGenericResponseMultiple> loginUserMultiple(@Body UserBodyMultiple userBodyMultiple, @Query("q")String id);

    /**
     * This is the only endpoint keyed by a numeric "id" query value instead of "q".
     */
    @GET("face/login-status")
    Call<GenericResponse> loginUserMultipleStatus(@Query("id")Long id);

    /**
     * The add* endpoints attach individual pieces of data to an onboarding operation. Anomalies,
     * barcode and OCR share DataBody, while back, front and document image share DocumentBody.
     */
    @POST("onboarding/addAnomalies")
    Call<GenericResponse> onboardingAddAnomalies(@Body DataBody body, @Query("q")String id);

    @POST("onboarding/addAttachment")
    Call<GenericResponse> onboardingAddAttachment(@Body OperationAttachmentsBody body, @Query("q")String id);

    @POST("onboarding/addBack")
    Call<GenericResponse> onboardingAddBack(@Body DocumentBody body, @Query("q")String id);

    @POST("onboarding/addBarcode")
    Call<GenericResponse> onboardingAddBarcode(@Body DataBody body, @Query("q")String id);

    @POST("onboarding/addDocumentImage")
    Call<GenericResponse> onboardingAddDocumentImage(@Body DocumentBody body, @Query("q")String id);

    /**
     * This has the same body as addBack but is decoded into AddFrontResponse rather than
     * GenericResponse.
     */
    @POST("onboarding/addFront")
    Call<AddFrontResponse> onboardingAddFront(@Body DocumentBody body, @Query("q")String id);

    @POST("onboarding/addLocation")
    Call<GenericResponse> onboardingAddLocation(@Body LocationBody body, @Query("q")String id);

    @POST("onboarding/addOcr")
    Call<GenericResponse> onboardingAddOcr(@Body DataBody body, @Query("q")String id);

    /**
     * Cancel, end, score and status all send an OperationBody but each decodes into its own
     * response type, except cancel, which uses GenericResponse.
     */
    @POST("onboarding/cancelOperation")
    Call<GenericResponse> onboardingCancelOperation(@Body OperationBody body, @Query("q")String id);

    @POST("onboarding/endOperation")
    Call<OperationEndResponse> onboardingEndOperation(@Body OperationBody body, @Query("q")String id);

    @POST("onboarding/getScore")
    Call<OperationScoreReponse> onboardingGetScore(@Body OperationBody body, @Query("q")String id);

    @POST("onboarding/newOperation")
    Call<OperationNewReponse> onboardingNewOperation(@Body OperationNewBody body, @Query("q")String id);

    @POST("onboarding/register")
    Call<GenericResponse> onboardingRegisterUser(@Body UserBody userBody, @Query("q")String id);

    @POST("onboarding/statusOperation")
    Call<OperationStatusReponse> onboardingStatusOperation(@Body OperationBody body, @Query("q")String id);

    /**
     * This uses the face path, which is separate from onboarding/register above, even though both
     * take a UserBody.
     */
    @POST("face/register")
    Call<RegisterFaceGenericResponse> registerUser(@Body UserBody userBody, @Query("q")String id);

}
