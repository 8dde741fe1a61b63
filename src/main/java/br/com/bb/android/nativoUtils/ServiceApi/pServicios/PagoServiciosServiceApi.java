/*
 * Declares three GET endpoints that take no parameters. The Retrofit converter maps each response
 * straight into its DTO: MostrarConsolidadaPagoServicios, ServiciosAdheridos or
 * ServiciosPendientes.
 */
package br.com.bb.android.nativoUtils.ServiceApi.pServicios;

import br.com.bb.android.models.nativo.PagoDeServicios.dto.MostrarConsolidadaPagoServicios;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridos;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientes;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PagoServiciosServiceApi {

    @GET("controller/ConsolidadaPagoServiciosController/getMostrarNuevaConsolidada")
    Call<MostrarConsolidadaPagoServicios> getMostrarNuevaConsolidada();

    @GET("controller/ServiciosAdheridosController/getServiciosAdheridos")
    Call<ServiciosAdheridos> getServiciosAdheridos();

    @GET("controller/ServiciosPendientesController/getServiciosPendientes")
    Call<ServiciosPendientes> getServiciosPendientes();

}
