/*
 * Retrofit service with one GET call for the promotion slots list that returns a PromocionModo
 * body, sending banks and source as query parameters.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource;

import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.PromocionModo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitInterfaceHubPromociones {
    @GET("slots/web-banco-hub-promos_corriendo")
    Call<PromocionModo> getAccounts (@Query("banks") String banks, @Query("source") String source);

}
