/*
 * Retrofit service with one GET call that returns a FixedCards body; the caller supplies the alt
 * and token query values and the converter.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource;

import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.FixedCards;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitFixedCards {
    @GET("v0/b/app-bucket.example/o/HUB_MODO%2Fhub.data")
    Call<FixedCards> getAccounts(@Query("alt") String alt, @Query("token") String token);
}
