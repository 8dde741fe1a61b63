package br.com.bb.android.app.nativo.redesign.home.data.api;

import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;
import br.com.bb.android.app.nativo.redesign.home.data.model.HomeDataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    @GET("servico/ConsolidadaJson/entrada")
    Call<HomeDataResponse> getHomeData(@Query("actualizarConsolidada") String actualizarConsolidada);

    /**
     * Same path as getHomeData but without the query parameter, and the body is read as a benefit
     * list.
     */
    @GET("servico/ConsolidadaJson/entrada")
    Call<List<BenefitResponse.BenefitBean>> getBenefitsData();

}
