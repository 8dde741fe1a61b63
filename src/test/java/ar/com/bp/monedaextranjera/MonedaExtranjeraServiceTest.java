/*
 * Gets the euro quote from the broker and simulates a sale at that rate. It then checks that a
 * sale at the wrong rate, and a quote request for pesos, both end in
 * MonedaExtranjeraServiceException.
 */
package ar.com.bp.monedaextranjera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.monedaextranjera.modelo.CotizacionDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraReqDto;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.com.bp.monedaextranjera.modelo.TipoOperacionMonedaExtranjera;

import org.junit.Test;

public class MonedaExtranjeraServiceTest {

	@Test
	public void cotizaYSimulaCompraYVentaALaCotizacionVigente() throws Exception {
		BrokerDePrueba.iniciar();
		MonedaExtranjeraService servicio = ServiciosFactory.getMonedaExtranjeraservice();

		// For EUR the dollar fields stay at 0 and only the euro buy and sell rates are filled:
		// 1050 and 1110.
		CotizacionDto euro = servicio.getCotizacion(Canal.MB, TipoMoneda.EUR, BrokerDePrueba.id("20123456"));
		assertEquals(1050.00, euro.getEuroCompra(), 0.001);
		assertEquals(1110.00, euro.getEuroVenta(), 0.001);
		assertEquals(0.0, euro.getDolarVenta(), 0.0);

		SimulacionCompraVentaMonedaExtranjeraReqDto venta = new SimulacionCompraVentaMonedaExtranjeraReqDto();
		venta.setTipoOperacion(TipoOperacionMonedaExtranjera.VENTA);
		// Selling uses the bank's buy rate: 250.5 × 1050 = 263025, the simulated amount in pesos.
		venta.setCotizacion(euro.getEuroCompra());
		venta.setMonto(250.5);
		assertEquals(263025.0, servicio.simularCompraVenta(Canal.MB, BrokerDePrueba.id("20123456"), venta).getMonto(), 0.001);

		// Selling at the sell rate is not a rate in force: the broker refuses and the service throws.
		venta.setCotizacion(euro.getEuroVenta());
		try {
			servicio.simularCompraVenta(Canal.MB, BrokerDePrueba.id("20123456"), venta);
			fail("el broker debia rechazar la cotizacion");
		} catch (MonedaExtranjeraServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no esta vigente"));
		}

		// The broker does not quote ARS, and its message names the currency.
		try {
			servicio.getCotizacion(Canal.MB, TipoMoneda.ARS, BrokerDePrueba.id("20123456"));
			fail("el broker no cotiza pesos");
		} catch (MonedaExtranjeraServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("ARS"));
		}
	}
}
