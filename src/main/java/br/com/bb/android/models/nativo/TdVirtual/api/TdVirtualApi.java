/*
 * Retrofit endpoints for debit card data, as relative GET paths resolved against the base URL of
 * the Retrofit instance. Each method returns an unexecuted Call whose body is converted to the
 * matching bean wrapper.
 */
package br.com.bb.android.models.nativo.TdVirtual.api;

import br.com.bb.android.models.nativo.TdVirtual.model.BeanDatosTarjetaDebito;
import br.com.bb.android.models.nativo.TdVirtual.model.BeanDatosTarjetaDebitoVirtual;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TdVirtualApi {
    @GET("servico/ServicoTarjeta/datosTarjetaDebito")
    Call<BeanDatosTarjetaDebito> getDebitCardInfo(@Query("idTarjeta") String idTarjeta);

    /**
     * Card id, token value and IP all go in the query string; Retrofit leaves out a parameter
     * whose argument is null.
     */
    @GET("servico/ServicoTarjeta/datosTarjetaDebitoVirtual")
    Call<BeanDatosTarjetaDebitoVirtual> getVirtualDebitCardInfo(@Query("idTarjeta") String idTarjeta,
                                                                @Query("valueToken") String valueToken,
                                                                @Query("IP") String ip);

}
