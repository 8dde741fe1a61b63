/*
 * Declares two GET endpoints on the card service. The first sends a map built by the caller as
 * query parameters and returns a ThalesValido. The second takes a card type and the card to enroll
 * and returns the raw Gson JSON tree.
 */
package br.com.bb.android.nativoUtils.ServiceApi.CardThalesGooglePay;

import br.com.bb.android.nativoUtils.CutPoints.validarToken.entities.ThalesValido;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CardThalesGooglePayApi {
    @GET("servico/ServicoTarjeta/tokenThales")
    Call<ThalesValido> getThalesJwt(@QueryMap Map<String, String> options);

    @GET("servico/ServicoTarjeta/cargarTarjetasThales")
    Call<JsonObject> loadCardsThales(@Query("tipoTarjeta") String tipoTarjeta, @Query("tarjetaAEnrolar") String tarjetaAEnrolar);

}
