/*
 * Retrofit declarations for AFIP debt lookup and the final payment call. Paths resolve against the
 * Retrofit base URL, and each method returns an unexecuted Call that must be executed or enqueued.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.api;

import br.com.bb.android.models.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PagoServiciosAfipServiceApi {

    @GET("controller/DeudasAfipMasCuentasDebitoController/getDeudasAfipMasCuentasDebito")
    Call<BaseResponse> getDeudasAfipMasCuentasDebito(@Query("eftOriginCompanyId") String eftOriginCompanyId, @Query("propio") boolean propio, @Query("cuil") String cuil);

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("controller/PagoFinalController/getPagoFinal")
    Call<BaseResponse> getPagoFinal(@QueryMap Map<String, String> params);
}
