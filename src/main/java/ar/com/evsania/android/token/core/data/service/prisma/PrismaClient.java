/*
 * Declares one Retrofit GET call to personas/cliente/tokenAdhesion that sends five query
 * parameters and returns the raw Response wrapped in an RxJava Single.
 */
package ar.com.evsania.android.token.core.data.service.prisma;

import ar.com.evsania.android.token.core.data.model.GetOtpResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrismaClient {

    /**
     * Because the return type is Response, non-2xx statuses arrive as values. The Single only
     * errors on transport or conversion failures.
     */
    @GET("personas/cliente/tokenAdhesion")
    Single<Response<GetOtpResponseEntity>> getOtp(@Query("canal") String channel,
                                                  @Query("codigo") String code,
                                                  @Query("codigoClave") String codeKey,
                                                  @Query("tipoDocumento") String documentType,
                                                  @Query("nroDocumento") String documentNumber);

}
