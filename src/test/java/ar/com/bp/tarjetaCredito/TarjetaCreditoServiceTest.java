/*
 * Adds a client with a current account and a Mastercard to the shared broker, then pays the card's
 * full balance in pesos from that account. It checks the result, the balances changed in place in
 * the broker's own objects, and the notification mail. A second identical payment then fails for
 * lack of funds.
 */
package ar.com.bp.tarjetaCredito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.Pais;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.com.bp.tarjetaCredito.modelo.ClienteDto;
import ar.com.bp.tarjetaCredito.modelo.CuentaDto;
import ar.com.bp.tarjetaCredito.modelo.MarcaTarjeta;
import ar.com.bp.tarjetaCredito.modelo.PagoTarjetaCreditoDto;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;

import brokerbackend.BrokerServicios;

import java.math.BigDecimal;

import org.junit.Test;

public class TarjetaCreditoServiceTest {

	@Test
	public void pagaLaTarjetaDebitandoLaCuentaYElBrokerRechazaSinSaldo() throws Exception {
		// The new client goes into the list of the shared broker, so the service's calls below can
		// find this document.
		BrokerServicios broker = BrokerDePrueba.iniciar();
		BrokerServicios.Cliente carla = new BrokerServicios.Cliente();
		carla.tipoDocumento = "DNI";
		carla.numeroDocumento = "28555444";
		carla.nombre = "Carla Paz";
		BrokerServicios.Cuenta cuenta = new BrokerServicios.Cuenta();
		cuenta.operationId = "3300777";
		cuenta.producto = "CURRENT_ACCOUNT";
		cuenta.moneda = "ARS";
		cuenta.saldo = new BigDecimal("30000.00");
		// The account starts with 30000 and the card owes 25000 in pesos, so one full payment fits
		// and a second one does not.
		carla.cuentas.add(cuenta);
		BrokerServicios.Tarjeta master = new BrokerServicios.Tarjeta();
		master.marca = "MASTER";
		master.numero = "5400111122223333";
		master.cuenta = "9911";
		master.saldoPesos = new BigDecimal("25000.00");
		master.saldoDolares = BigDecimal.ZERO;
		carla.tarjetas.add(master);
		broker.getClientes().add(carla);

		TarjetaCreditoDto tarjeta = new TarjetaCreditoDto();
		// The library's MASTERCARD must line up with the broker's brand text MASTER, and the card
		// and account numbers with the values set above.
		tarjeta.setMarca(MarcaTarjeta.MASTERCARD);
		tarjeta.setNumeroTarjeta(5400111122223333L);
		tarjeta.setNumeroCuenta(9911L);
		tarjeta.setMontoTotalAPagarEnPesos(new BigDecimal("25000.00"));
		tarjeta.setMontoTotalAPagarEnDolares(BigDecimal.ZERO);
		CuentaDto debito = new CuentaDto();
		debito.setTipoCuenta(TipoCuenta.CUENTA_CORRIENTE);
		debito.setMoneda(TipoMoneda.ARS);
		debito.setSucursal(12);
		// This number must match the broker account's operationId 3300777, or no account is
		// debited.
		debito.setNumeroCuenta(3300777);
		debito.setImporteADebitar(new BigDecimal("25000.00"));
		ClienteDto cliente = new ClienteDto();
		cliente.setIdCliente(BrokerDePrueba.id("28555444"));
		cliente.setTipoDocumento(TipoDocumento.DNI);
		cliente.setPais(Pais.ARGENTINA);
		cliente.setEmailPersonal("carla@correo.example");

		PagoTarjetaCreditoDto pago = ServiciosFactory.getTarjetaService().pagarTarjeta(Canal.MB, tarjeta, debito, cliente, null);
		assertEquals("0", pago.getCodigoResultado());
		assertTrue(pago.getNumeroReferencia().matches("[0-9]+"));
		// 30000 - 25000 = 5000 remains in the account and the card's peso balance drops to 0;
		// these asserts read the broker's objects straight.
		assertEquals(0, new BigDecimal("5000.00").compareTo(cuenta.saldo));
		assertEquals(0, BigDecimal.ZERO.compareTo(master.saldoPesos));
		// The last item in the broker's sent list is taken as the notice of this payment,
		// addressed to the client's personal email.
		assertTrue(broker.getEnviados().get(broker.getEnviados().size() - 1).startsWith("MAIL carla@correo.example: "));

		try {
			// The account now holds 5000, less than the 25000 being debited, so the broker refuses
			// the payment.
			ServiciosFactory.getTarjetaService().pagarTarjeta(Canal.MB, tarjeta, debito, cliente, null);
			fail("sin saldo el broker debia rechazar el pago");
		} catch (TarjetaServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Saldo insuficiente"));
		}
	}
}
