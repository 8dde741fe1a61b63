/*
 * Retrofit declarations for the OTP enrolment endpoints: sending an OTP by email or by cell
 * number, validating a code, and checking whether a client is registered. Each call is a POST with
 * a request body and a canal query parameter. Each returns a Single of the raw Retrofit Response,
 * so non-2xx statuses arrive as values rather than as errors.
 */
package ar.com.evsania.android.token.core.data.service.otp;

import ar.com.evsania.android.token.core.data.model.SendOtpEmailRequestEntity;
import ar.com.evsania.android.token.core.data.model.SendOtpNumberUserRequestEntity;
import ar.com.evsania.android.token.core.data.model.SendOtpResponseEntity;
import ar.com.evsania.android.token.core.data.model.ValidateOtpRequestEntity;
import ar.com.evsania.android.token.core.data.model.ValidateOtpResponseEntity;
import ar.com.evsania.android.token.core.data.model.VerifyClientRequestEntity;
import ar.com.evsania.android.token.core.data.model.VerifyClientResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtpClient {

    /**
     * This shares its path with sendOtpNumberUser; the two calls differ only in the body entity
     * they send.
     */
    @POST("personas/cliente/token/sms")
    Single<Response<SendOtpResponseEntity>> sendOtpEmail(
            @Query("canal") String canal,
            @Body SendOtpEmailRequestEntity sendOtpEmailRequestEntity);

    @POST("personas/cliente/token/sms")
    Single<Response<SendOtpResponseEntity>> sendOtpNumberUser(
            @Query("canal") String canal,
            @Body SendOtpNumberUserRequestEntity sendOtpNumberUserRequestEntity);

    @POST("personas/cliente/patagonia/token")
    Single<Response<ValidateOtpResponseEntity>> validateOtp(
            @Query("canal") String canal,
            @Body ValidateOtpRequestEntity sendValidateTokenRequestEntity);

    @POST("personas/cliente/registrado")
    Single<Response<VerifyClientResponseEntity>> verifyClient(
            @Query("canal") String canal,
            @Body VerifyClientRequestEntity verifyClientRequestEntity);

}
