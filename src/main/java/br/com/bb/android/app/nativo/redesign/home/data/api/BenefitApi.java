/*
 * Retrofit endpoints: one returns the raw response body of an image resource named by id, the
 * other lists the login carousel entries as BenefitBean items.
 */
package br.com.bb.android.app.nativo.redesign.home.data.api;

import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BenefitApi {

    @GET("img/DM/{id}.IMAGEN")
    Call<ResponseBody> getBase64(@Path("id") String id);

    @GET("img/DM/IMG_CARRUSEL_LOGIN.CARPETA")
    Call<List<BenefitResponse.BenefitBean>> getBenefitsData();

}
