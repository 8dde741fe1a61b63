/*
 * Lists accounts for a document through the broker, reads an account's movements for a date range,
 * and checks that both calls turn rejections into CuentaServiceException.
 */
package ar.com.bp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.cuenta.modelo.ClienteDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.MovimientoCuentaDto;
import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;

public class CuentaServiceTest {

	@Test
	public void listaCuentasPorBrokerYMovimientosPorSonic() throws Exception {
		BrokerDePrueba.iniciar();
		// iniciar runs first, so config.path names the test broker before the service is used.
		CuentaService servicio = ServiciosFactory.getCuentaService();

		ClienteDto cliente = new ClienteDto();
		cliente.setTipoDocumento(TipoDocumento.DNI);
		cliente.setNumeroDocumento(20123456);
		List<ar.com.bp.comun.modelo.resp.CuentaDto> cuentas = servicio.getCuentas(BrokerDePrueba.id("20123456"), cliente);
		assertEquals(2, cuentas.size());
		// The second account has number 4598765 and balance 820.50; both asserts rely on the order
		// in which the broker lists accounts.
		assertEquals(new BigDecimal(4598765), cuentas.get(1).getNumero());
		assertEquals(820.50, cuentas.get(1).getSaldo(), 0.001);

		IdCuentaDto caja = new IdCuentaDto();
		caja.setTipoCuenta(TipoCuenta.CAJA_AHORRO);
		caja.setTipoMoneda(TipoMoneda.ARS);
		caja.setSucursal("45");
		caja.setNumeroCuenta(new BigDecimal("4512345"));
		// Only movements between March 5 and 31, 2024 are kept: the first is dated the 10th, with
		// code 230 and a debit shown as -35000.
		List<MovimientoCuentaDto> movimientos = servicio.getUltimosMovimientos(BrokerDePrueba.id("20123456"), caja,
				new LocalDate(2024, 3, 5), new LocalDate(2024, 3, 31));
		assertEquals(2, movimientos.size());
		assertEquals(230, movimientos.get(0).getCodigo());
		assertEquals(new LocalDate(2024, 3, 10), movimientos.get(0).getFecha());
		assertEquals(-35000.0, movimientos.get(0).getImporte(), 0.001);

		// Changing only the document to 99999999 makes the broker refuse it; the test checks just
		// part of the message.
		cliente.setNumeroDocumento(99999999);
		try {
			servicio.getCuentas(BrokerDePrueba.id("99999999"), cliente);
			fail("el broker debia rechazar el documento");
		} catch (CuentaServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no pertenece a un cliente"));
		}
		// Account number 1 is not among the client's accounts, and the null dates do not stop the
		// ownership check from failing first.
		caja.setNumeroCuenta(new BigDecimal("1"));
		try {
			servicio.getUltimosMovimientos(BrokerDePrueba.id("20123456"), caja, null, null);
			fail("HBS debia rechazar una cuenta ajena");
		} catch (CuentaServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no pertenece al cliente"));
		}
	}
}
