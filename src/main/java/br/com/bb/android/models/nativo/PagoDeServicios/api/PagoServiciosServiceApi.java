/*
 * Retrofit declarations for the service-payment endpoints: payment history, company lists, pending
 * and adhered services, the consolidated-view check and alias updates. Every request is a GET
 * against paths relative to the Retrofit base URL. Some calls return the generic BaseResponse and
 * others return typed DTOs. Nothing runs until the returned Call is executed or enqueued.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.api;

import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.MostrarConsolidadaPagoServicios;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridos;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface PagoServiciosServiceApi {

    @GET("controller/HistorialPagosController/getHistorialPagos")
    Call<BaseResponse> getHistorialPagos(@Query("companyType") String companyType, @Query("eftOriginCompanyId") String eftOriginCompanyId, @Query("psNuevoIdCliente") String psNuevoIdCliente);

    @GET("controller/EmpresasMasBuscadasController/getEmpresasMasBuscadas")
    Call<BaseResponse> getEmpresasHome();

    /**
     * Streaming stops Retrofit from buffering the whole response body in memory before handing it
     * over.
     */
    @GET("controller/TodasLasEmpresasController/getTodasLasEmpresas")
    @Streaming
    Call<BaseResponse> getEmpresasAll(@Query("fecha") String psNuevoIdCliente);

    @GET("controller/ServiciosPendientesController/getServiciosPendientes")
    Call<ServiciosPendientes> getServiciosPendientes();

    @GET("controller/ServiciosAdheridosController/getServiciosAdheridos")
    Call<ServiciosAdheridos> getServiciosAdheridos();

    @GET("controller/ConsolidadaPagoServiciosController/getMostrarNuevaConsolidada")
    Call<MostrarConsolidadaPagoServicios> getMostrarNuevaConsolidada();

    /**
     * Despite the put name, this is a GET in which each map entry becomes one query parameter.
     */
    @GET("controller/ActualizacionAliasController/getActualizacionAlias")
    Call<BaseResponse>  putPagoServicioAlias(@QueryMap Map<String, String> params);

}
