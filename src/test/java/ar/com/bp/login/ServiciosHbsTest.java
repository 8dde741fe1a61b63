package ar.com.bp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.login.modelo.ClienteDto;
import ar.com.bp.login.modelo.DatosLoginDto;
import ar.com.bp.mail.MailServiceException;
import ar.com.bp.posicionConsolidada.PosicionConsolidadaException;
import ar.com.bp.posicionConsolidada.modelo.PosicionConsolidada;
import ar.com.bp.tarjetaCredito.modelo.MarcaTarjeta;
import ar.patagonia.hbs.beans.request.EnvioMailRequest;
import ar.patagonia.hbs.commands.impl.HbsCore;

import java.util.List;

import org.junit.Test;

/** Login, consolidated position and mail over HBSConnector, against the in-process HBS stand-in. */
public class ServiciosHbsTest {

	/**
	 * Builds the caller id without BrokerDePrueba, since these services do not go through the
	 * broker; the session value differs from that helper.
	 */
	private static IdClienteDto id(String usuario) {
		IdClienteDto id = new IdClienteDto();
		id.setNroDoc(usuario);
		id.setIdDispositivo("equipo-test");
		id.setSessionId("sesion-hbs");
		return id;
	}

	@Test
	public void loginMapeaProductosYRechazaLaClaveEquivocada() throws Exception {
		DatosLoginDto datos = new DatosLoginDto();
		datos.setUsuario("anagomez");
		datos.setPassword("4826");
		datos.setIdDispositivo("equipo-test");
		datos.setSessionId("sesion-hbs");
		ClienteDto cliente = ServiciosFactory.getLoginService().login(datos);
		assertTrue(cliente.isAutenticado());
		// Logging in by alias still returns the document number and the alias, together with the
		// mapped accounts, credit cards and security answers.
		assertEquals("20123456", cliente.getNumeroDocumento());
		assertEquals("anagomez", cliente.getAlias());
		assertEquals(TipoCuenta.CAJA_AHORRO, cliente.getCuentas().get(0).getTipo());
		assertEquals(MarcaTarjeta.VISA, cliente.getTarjetasCredito().get(0).getMarca());
		assertEquals("Toby", cliente.getPreguntasSecretas().get(0).getRespuesta());

		// The same client logs in by document number with a wrong password; the message check
		// matches only its opening words.
		datos.setUsuario("20123456");
		datos.setPassword("1111");
		try {
			ServiciosFactory.getLoginService().login(datos);
			fail("HBS debia rechazar la clave");
		} catch (LoginServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Usuario o clave incorrectos. Recuerde"));
		}
		datos.setPassword("4826");
		// A failed attempt does not block the next correct login with the same data.
		assertTrue(ServiciosFactory.getLoginService().login(datos).isAutenticado());
	}

	@Test
	public void posicionConsolidadaDeUnClienteYDeUnDocumentoSinCliente() throws Exception {
		ar.com.bp.comun.modelo.req.ClienteDto doc = new ar.com.bp.comun.modelo.req.ClienteDto();
		doc.setTipoDocumento(TipoDocumento.DNI);
		doc.setNumeroDocumento(20123456);
		PosicionConsolidada posicion = ServiciosFactory.getPosicionConsolidadaService().getPosicionConsolidada(id("20123456"), doc);
		assertEquals(2, posicion.getCuentas().size());
		// The debit card number is compared as a long, so the card number is mapped from text to a
		// number.
		assertEquals(5892001234567890L, posicion.getTarjetasDebito().get(0).getNumero());

		// Same number but type CUIL: HBS finds no client, and the exception keeps its exact text.
		doc.setTipoDocumento(TipoDocumento.CUIL);
		try {
			ServiciosFactory.getPosicionConsolidadaService().getPosicionConsolidada(id("20123456"), doc);
			fail("otro tipo de documento no es el mismo cliente");
		} catch (PosicionConsolidadaException e) {
			assertEquals("El Documento no pertenece a un cliente activo.", e.getMessage());
		}
	}

	@Test
	public void mailSaleConLaPlantillaYUnaDireccionInvalidaSeRechaza() throws Exception {
		ServiciosFactory.getMailService().enviar(id("20123456"), "ana.gomez@correo.example", "Banca", "Aviso", "Pago registrado");
		List<EnvioMailRequest> enviados = HbsCore.getInstance().getCorreosEnviados();
		// The last item in the list is taken as the mail that this call sent.
		EnvioMailRequest mail = enviados.get(enviados.size() - 1);
		assertEquals("Aviso", mail.getMessageSubject());
		// The body must start with the HTML template and contain the text that was passed in.
		assertTrue(mail.getMessageBody().startsWith("<html>") && mail.getMessageBody().contains("Pago registrado"));

		try {
			// An address without an at sign is rejected by HBS, and the error reaches the caller
			// as MailServiceException.
			ServiciosFactory.getMailService().enviar(id("20123456"), "sin-arroba", "Banca", "Aviso", "x");
			fail("HBS debia rechazar la direccion");
		} catch (MailServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Direccion de correo invalida"));
		}
	}
}
