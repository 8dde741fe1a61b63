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
     * Lists the login carousel entries as BenefitBean items, from the same folder as
     * BenefitApi.getBenefitsData.
     */
    @GET("img/DM/IMG_CARRUSEL_LOGIN.CARPETA")
    Call<List<BenefitResponse.BenefitBean>> getBenefitsData();

}
