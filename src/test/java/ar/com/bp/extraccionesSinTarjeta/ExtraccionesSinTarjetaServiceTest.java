/*
 * Creates two cardless-withdrawal mandates for the same account and checks their keys, ids, the
 * balance debit and today's movements. It reads the account straight from the HbsCore singleton
 * before the calls and afterwards, so it depends on the service changing that same shared account.
 * It ends with an amount that HBS refuses.
 */
package ar.com.bp.extraccionesSinTarjeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.req.CuentaDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.MovimientoCuentaDto;
import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.extraccionesSinTarjeta.modelo.BeneficiarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoRespDto;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.patagonia.hbs.beans.common.Cuenta;
import ar.patagonia.hbs.commands.enums.TipoDocumento;
import ar.patagonia.hbs.commands.impl.HbsCore;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.Test;

public class ExtraccionesSinTarjetaServiceTest {

	@Test
	public void altaDeMandatoDebitaLaCuentaYDaUnaClavePorOrden() throws Exception {
		BrokerDePrueba.iniciar();
		ExtraccionesSinTarjetaService servicio = ServiciosFactory.getExtraccionesSinTarjetaService();
		// Keeps a reference to the live account object, so the later getSaldo sees the debits the
		// service makes.
		Cuenta caja = HbsCore.getInstance().buscarPorDocumento(TipoDocumento.DNI, new BigDecimal("20123456")).cuentas.get(0);
		BigDecimal saldo = caja.getSaldo();

		MandatarioDto mandatario = new MandatarioDto();
		mandatario.setTipoDocumento(ar.com.bp.comun.modelo.TipoDocumento.DNI);
		mandatario.setNumeroDocumento(20123456);
		CuentaDto cuenta = new CuentaDto();
		cuenta.setTipo(TipoCuenta.CAJA_AHORRO);
		cuenta.setSucursal(45);
		cuenta.setNumero(new BigDecimal("4512345"));
		MandatoDto mandato = new MandatoDto();
		mandato.setMonto(3000);
		// The expiry is set one day ahead, so the mandate is still valid when it is created.
		mandato.setFechaVencimiento(LocalDateTime.now().plusDays(1));
		BeneficiarioDto beneficiario = new BeneficiarioDto();
		beneficiario.setTipoDocumento(ar.com.bp.comun.modelo.TipoDocumento.DNI);
		beneficiario.setNumeroDocumento(30987654);

		// The two calls use exactly the same data; only the answers may differ.
		MandatoRespDto primero = servicio.altaMandato(BrokerDePrueba.id("20123456"), mandatario, cuenta, mandato, beneficiario);
		MandatoRespDto segundo = servicio.altaMandato(BrokerDePrueba.id("20123456"), mandatario, cuenta, mandato, beneficiario);
		// Each key is eight digits, and the two keys differ even though the requests are the same.
		assertTrue(primero.getClave(), primero.getClave().matches("[0-9]{8}"));
		// Ids are handed out one after the other: if the first is 7, the second is 8.
		assertEquals(primero.getId() + 1, segundo.getId());
		assertNotEquals(primero.getClave(), segundo.getClave());
		// Two mandates of 3000 each take 6000 from the balance; compareTo ignores scale, so 94000
		// and 94000.00 count as equal.
		assertEquals(0, saldo.subtract(new BigDecimal(6000)).compareTo(caja.getSaldo()));

		// today's movements list both withdrawals
		IdCuentaDto idCaja = new IdCuentaDto();
		idCaja.setTipoCuenta(TipoCuenta.CAJA_AHORRO);
		idCaja.setTipoMoneda(TipoMoneda.ARS);
		idCaja.setSucursal("45");
		idCaja.setNumeroCuenta(new BigDecimal("4512345"));
		List<MovimientoCuentaDto> hoy = ServiciosFactory.getCuentaService().getUltimosMovimientos(BrokerDePrueba.id("20123456"),
				idCaja, LocalDate.now(), LocalDate.now());
		// Expects exactly the two withdrawals from this test, so other movements dated today on
		// this account would break it; the first carries code 480.
		assertEquals(2, hoy.size());
		assertEquals(480, hoy.get(0).getCodigo());

		// 3050 is not a multiple of 100, so HBS rejects it and its text reaches the exception
		// unchanged.
		mandato.setMonto(3050);
		try {
			servicio.altaMandato(BrokerDePrueba.id("20123456"), mandatario, cuenta, mandato, beneficiario);
			fail("HBS debia rechazar un importe que no es multiplo de 100");
		} catch (ExtraccionesSinTarjetaServiceException e) {
			assertEquals("El importe debe ser multiplo de 100.", e.getMessage());
		}
	}
}
