/*
 * Retrofit interface with one GET call that validates a token, sending every map entry as a query
 * parameter and parsing the response body as TokenValido.
 */
package br.com.bb.android.tokenRefactor.api;

import br.com.bb.android.tokenRefactor.entities.TokenValido;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Interface used to implement token services.
 */

public interface TokenApi {

    @GET("servico/ServicoToken/validarToken")
    Call<TokenValido> tokenValidation(@QueryMap Map<String, String> params);

}
