/*
 * Defines what a foreign-currency backend must offer for a given channel and client: quotes for a
 * currency, and a buy or sell simulation.
 */
package ar.com.bp.monedaextranjera;

import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.monedaextranjera.modelo.CotizacionDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraReqDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraRespDto;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;

public abstract class MonedaExtranjeraService {

    public abstract CotizacionDto getCotizacion(Canal canal, TipoMoneda tipoMoneda, IdClienteDto idCliente) throws MonedaExtranjeraServiceException;

    /**
     * Takes the channel and client identity together with the simulation request, and reports
     * failures as MonedaExtranjeraServiceException.
     */
    public abstract SimulacionCompraVentaMonedaExtranjeraRespDto simularCompraVenta(Canal canal, IdClienteDto idCliente, SimulacionCompraVentaMonedaExtranjeraReqDto req)
            throws MonedaExtranjeraServiceException;
}
