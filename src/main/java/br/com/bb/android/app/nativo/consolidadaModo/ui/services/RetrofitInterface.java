/*
 * Declares the Retrofit HTTP calls for the payment activity feed and the ad slider. Methods with
 * fixed relative paths send a limit, or a from/to range, as query parameters. The two bare GET
 * methods take the full address at call time. Two methods hit the same getAllPayments path: one
 * maps the body to LastActivity and the other to a raw Gson JsonObject.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.services;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.LastActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.slider.ImageSlider;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitInterface {

    @GET("controller/ModoFeedActividadesController/getAllPayments")
    Call<LastActivity> getAllPayments(@Query("limit") String limit);

    @GET("controller/ModoFeedActividadesController/getForDaysPayments")
    Call<LastActivity> getSubListPayments(@Query("from") String from, @Query("to") String to);

    @GET
    Call<LastActivity> getUltimosMovimientoss(@Url String url);

    @GET("controller/ModoFeedActividadesController/getAllPayments")
    Call<JsonObject> getAllPaymentsz(@Query("limit") String limit);

    @GET
    Call<ImageSlider> getADS(@Url String url);

}
