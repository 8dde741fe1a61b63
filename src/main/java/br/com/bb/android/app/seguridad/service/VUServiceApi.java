/*
 * Declares the Retrofit calls for a user's linked devices: verify one, list all, and remove a
 * device or a browser. Each returns a Call that runs only when the caller executes or enqueues it.
 */
package br.com.bb.android.app.seguridad.service;

import br.com.bb.android.app.seguridad.service.model.DatosDispositivosVinculadosResponse;
import br.com.bb.android.app.seguridad.service.model.EliminarResponse;
import br.com.bb.android.app.seguridad.service.model.VerificarDispositivoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VUServiceApi {

    @GET("servico/DispositivosVU/verificarDispositivo")
    Call<VerificarDispositivoResponse> verificarDispositivo(@Query("cuilKey") String cuilKey, @Query("hash_fp") String hashFp);

    @GET("servico/DispositivosVU/obtenerDispositivosRegistrados")
    Call<DatosDispositivosVinculadosResponse> getDispositivosRegistrados(@Query("cuilKey") String cuilKey);

    /**
     * Both removals are plain GET requests keyed by cuilKey plus hash_fp, and they share the
     * EliminarResponse reply type.
     */
    @GET("servico/DispositivosVU/eliminarDispositivo")
    Call<EliminarResponse> eliminarDispositivo(@Query("cuilKey") String cuilKey, @Query("hash_fp") String hashFp);

    @GET("servico/DispositivosVU/eliminarNavegador")
    Call<EliminarResponse> eliminarNavegador(@Query("cuilKey") String cuilKey, @Query("hash_fp") String hashFp);
}
