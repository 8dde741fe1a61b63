/*
 * Retrofit interface declaring two GET calls on relative service paths: one reads the fingerprint
 * status, the other sends a hash as the HashVU query parameter.
 */
package br.com.bb.android.service;

import br.com.bb.android.service.model.FingerPrintResponse;
import br.com.bb.android.service.model.GuardarVUResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VUSdkServiceApi {
    @GET("servico/DispositivosVU/fingerprintHabilitado")
    Call<FingerPrintResponse> getFingerprint();

    @GET("servico/ServicoVU/guardarDatosVU")
    public Call<GuardarVUResponse> setVUFingerprint(@Query("HashVU") String hash);
}
