/*
 * Runs UsuarioService against the broker prepared by BrokerDePrueba. Each test adds a client to
 * the broker's client list, builds requests with BrokerDePrueba.rq keyed by that client's document
 * number, and asserts on the service's answers. The first test is one ordered scenario in which
 * later steps depend on earlier ones: alias and password checks, a registration, a lookup that
 * must then see the new user, a reset of user and password, and two calls the broker must reject
 * with specific error codes. The second test looks up a client that was never registered.
 */
package ar.com.bp.usuario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.usuario.modelo.BlanquearClaveRq;
import ar.com.bp.usuario.modelo.BlanquearUsuarioClaveRq;
import ar.com.bp.usuario.modelo.RegistrarNuevoUsuarioRq;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRq;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRq;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRs;

import brokerbackend.BrokerServicios;

import org.junit.Test;

public class UsuarioServiceTest {

	/**
	 * Used both as the broker client's document and as the key passed to BrokerDePrueba.rq, so
	 * every request in the first test refers to the same client.
	 */
	private static final String DOC = "27111222";

	@Test
	public void altaDeUsuarioValidacionesYBlanqueosContraElBroker() throws Exception {
		BrokerServicios.Cliente nuevo = new BrokerServicios.Cliente();
		nuevo.tipoDocumento = "DNI";
		nuevo.numeroDocumento = DOC;
		nuevo.nombre = "Ruben Sosa";
		nuevo.celular = "1166660000";
		nuevo.companiaCelular = "MOVISTAR";
		// The client is added to the broker's list before any request is sent. The service
		// obtained with a null argument is the one these broker assertions run against; the last
		// line contrasts it with IMPLEMENTACION_DUMMY.
		BrokerDePrueba.iniciar().getClientes().add(nuevo);
		UsuarioService servicio = ServiciosFactory.getUsuarioService(null);

		ValidarNombreUsuarioRq nombre = BrokerDePrueba.rq(new ValidarNombreUsuarioRq(), DOC);
		nombre.setTipoDocumento(TipoDocumento.DNI);
		nombre.setNumeroDocumento(DOC);
		nombre.setUsername("anagomez");
		// 'anagomez' is expected to be taken already, so availability is false. The same request
		// object is then reused with a new alias.
		assertFalse("ya usado", servicio.validarNombreUsuario(nombre).isAliasDisponible());
		nombre.setUsername("ruben.sosa");
		assertTrue(servicio.validarNombreUsuario(nombre).isAliasDisponible());
		// Availability and format are separate flags on the response; this third call checks
		// format for the same alias.
		assertTrue(servicio.validarNombreUsuario(nombre).isFormatoCorrecto());

		ValidarFormatoClaveRq clave = BrokerDePrueba.rq(new ValidarFormatoClaveRq(), DOC);
		clave.setTipoDocumento(TipoDocumento.DNI);
		clave.setNumeroDocumento(DOC);
		clave.setPassword("Clave1234");
		// 'Clave1234' must be refused, per the assertion message, for its run of four ascending
		// digits 1, 2, 3, 4. The password later used to register, 'Pampa2468', has no such run.
		assertFalse("cuatro digitos ascendentes", servicio.validarFormatoClave(clave).isVerificado());

		RegistrarNuevoUsuarioRq alta = BrokerDePrueba.rq(new RegistrarNuevoUsuarioRq(), DOC);
		alta.setTipoDocumento(TipoDocumento.DNI);
		alta.setNumeroDocumento(DOC);
		alta.setNombreCompleto("Ruben Sosa");
		alta.setEmail("ruben@correo.example");
		alta.setUsername("ruben.sosa");
		alta.setPassword("Pampa2468");
		// Registers with the alias confirmed free above. The same alta object is sent again near
		// the end to provoke USR-03.
		assertTrue(servicio.registrarNuevoUsuario(alta).isResultado());

		VerificarUsuarioExistenteRq existe = BrokerDePrueba.rq(new VerificarUsuarioExistenteRq(), DOC);
		existe.setTipoDocumento(TipoDocumento.DNI);
		existe.setNumeroDocumento(DOC);
		// The lookup must reflect the registration just made: the alias, the registered flag and
		// the email from the alta request.
		VerificarUsuarioExistenteRs rs = servicio.verificarUsuarioExistente(existe);
		assertEquals("ruben.sosa", rs.getUsuario().getNombreUsuario());
		assertTrue(rs.getUsuario().isNombreUsuarioRegistrado());
		assertEquals("ruben@correo.example", rs.getUsuario().getCliente().getEmail());

		BlanquearUsuarioClaveRq blanqueo = BrokerDePrueba.rq(new BlanquearUsuarioClaveRq(), DOC);
		blanqueo.setTipoDocumento(TipoDocumento.DNI);
		blanqueo.setNumeroDocumento(DOC);
		blanqueo.setUsername("rsosa_nuevo");
		blanqueo.setPassword("Nueva7531");
		// Replaces both user name and password; the next step sends the same new password again.
		assertTrue(servicio.blanquearUsuarioClave(blanqueo).isSuccess());

		BlanquearClaveRq mismaClave = BrokerDePrueba.rq(new BlanquearClaveRq(), DOC);
		mismaClave.setTipoDocumento(TipoDocumento.DNI);
		mismaClave.setNumeroDocumento(DOC);
		mismaClave.setPassword("Nueva7531");
		// Sending the password that was just set must throw UsuarioServiceException carrying
		// USR-07. Reaching fail() means the broker accepted it.
		try {
			servicio.blanquearClave(mismaClave);
			fail("el broker debia rechazar la misma clave");
		} catch (UsuarioServiceException e) {
			assertEquals("USR-07", e.getError().getErrorCode());
		}
		// The alta request is resent for a client that now has a user, and it must be refused with
		// USR-03.
		try {
			servicio.registrarNuevoUsuario(alta);
			fail("el cliente ya tiene usuario");
		} catch (UsuarioServiceException e) {
			assertEquals("USR-03", e.getError().getErrorCode());
		}
		// The dummy implementation is expected to report success for the very request the broker
		// just refused.
		assertTrue(ServiciosFactory.getUsuarioService(ServiciosFactory.IMPLEMENTACION_DUMMY).registrarNuevoUsuario(alta).isResultado());
	}

	@Test
	public void verificaElUsuarioDeUnClienteQueNoTieneUsuario() throws Exception {
		BrokerServicios.Cliente nuevo = new BrokerServicios.Cliente();
		nuevo.tipoDocumento = "DNI";
		nuevo.numeroDocumento = "29444555";
		nuevo.nombre = "Dario Paz";
		nuevo.celular = "1188880000";
		nuevo.companiaCelular = "PERSONAL";
		BrokerDePrueba.iniciar().getClientes().add(nuevo);

		// A second client with its own document number and no registration step.
		VerificarUsuarioExistenteRq existe = BrokerDePrueba.rq(new VerificarUsuarioExistenteRq(), "29444555");
		existe.setTipoDocumento(TipoDocumento.DNI);
		existe.setNumeroDocumento("29444555");
		// With no user registered, the registered flag is false and no last login is returned.
		VerificarUsuarioExistenteRs rs = ServiciosFactory.getUsuarioService(null).verificarUsuarioExistente(existe);
		assertFalse(rs.getUsuario().isNombreUsuarioRegistrado());
		assertNull(rs.getUsuario().getUltimoLogin());
	}
}
