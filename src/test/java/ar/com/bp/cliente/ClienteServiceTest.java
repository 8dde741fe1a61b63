/*
 * Checks active-client lookups through the broker and the dummy implementation, including user
 * mapping and error codes. It also checks that a config.path without a scheme is ignored. Tests
 * that add broker clients change data that later tests in the same JVM also see.
 */
package ar.com.bp.cliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRq;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;

import brokerbackend.BrokerServicios;

import org.junit.Test;

public class ClienteServiceTest {

	/**
	 * Fills the same number into the caller id and into the document being checked.
	 */
	private static VerificarClienteActivoRq rq(String documento) {
		VerificarClienteActivoRq rq = BrokerDePrueba.rq(new VerificarClienteActivoRq(), documento);
		rq.setTipoDocumento(TipoDocumento.DNI);
		rq.setNumeroDocumento(documento);
		return rq;
	}

	@Test
	public void verificaClienteActivoPorBrokerYDummyYElBrokerRechazaUnDocumentoAjeno() throws Exception {
		// Must come first, so that config.path points at the test broker before the service loads
		// its settings.
		BrokerDePrueba.iniciar();

		VerificarClienteActivoRs rs = ServiciosFactory.getClienteService(null).verificarClienteActivo(rq("20123456"));
		assertEquals("Ana Gomez", rs.getCliente().getNombreCompleto());
		assertEquals(CompaniaCelular.CLARO, rs.getCliente().getCompaniaCelular());
		assertEquals("1155550123", rs.getCliente().getNumeroCelular());
		assertTrue(rs.tieneUsuarioHB());
		assertEquals("anagomez", rs.getCliente().getUsuario().getNombreUsuario());
		assertTrue(rs.getCliente().getUsuario().getUltimoLogin() != null);

		// 30987654 is a client without a home-banking user, who is flagged for automatic
		// registration.
		VerificarClienteActivoRs sinUsuario = ServiciosFactory.getClienteService(null).verificarClienteActivo(rq("30987654"));
		assertFalse(sinUsuario.tieneUsuarioHB());
		assertTrue(sinUsuario.getCliente().isRegistracionAutomatica());

		// The dummy implementation answers without the broker; for 11111111 it reports no user.
		assertFalse(ServiciosFactory.getClienteService(ServiciosFactory.IMPLEMENTACION_DUMMY).verificarClienteActivo(rq("11111111")).tieneUsuarioHB());

		try {
			// 99999999 is no broker client, so the service throws with the broker's code CLI-01.
			ServiciosFactory.getClienteService(null).verificarClienteActivo(rq("99999999"));
			fail("el broker debia rechazar el documento");
		} catch (ClienteServiceException e) {
			assertEquals("CLI-01", e.getError().getErrorCode());
		}
	}

	@Test
	public void verificaUnClienteCuyoUsuarioNuncaIngreso() throws Exception {
		BrokerServicios.Cliente nuevo = new BrokerServicios.Cliente();
		nuevo.tipoDocumento = "DNI";
		nuevo.numeroDocumento = "28555666";
		nuevo.nombre = "Carla Ruiz";
		nuevo.celular = "1177770000";
		nuevo.companiaCelular = "CLARO";
		nuevo.usuario = new BrokerServicios.Usuario();
		nuevo.usuario.userName = "carlaruiz";
		nuevo.usuario.registrado = true;
		// iniciar returns the same services that the broker serves from, so adding to its list is
		// enough for the lookup below to find the new client.
		BrokerDePrueba.iniciar().getClientes().add(nuevo);

		VerificarClienteActivoRs rs = ServiciosFactory.getClienteService(null).verificarClienteActivo(rq("28555666"));
		assertEquals("carlaruiz", rs.getCliente().getUsuario().getNombreUsuario());
		assertNull(rs.getCliente().getUsuario().getUltimoLogin());
	}

	/** A plain folder path in -Dconfig.path is no file URI: the configuration comes from the classpath. */
	@Test
	public void unaRutaSinEsquemaTomaLaConfiguracionDelClasspath() throws Exception {
		// Saved so the finally block can restore the temporary-folder path that the other tests in
		// this JVM depend on.
		String antes = System.getProperty("config.path");
		System.setProperty("config.path", System.getProperty("java.io.tmpdir"));
		try {
			// Port 18090 differs from the port the test broker picked, so this value proves the
			// temporary folder was not read.
			assertEquals("http://127.0.0.1:18090/broker", new CanalesBackendPropertiesLoader(false, "config.path").getUrlBroker());
		} finally {
			if (antes == null) {
				System.clearProperty("config.path");
			} else {
				System.setProperty("config.path", antes);
			}
		}
	}
}
