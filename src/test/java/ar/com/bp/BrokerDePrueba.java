/*
 * Starts one shared test broker and points the library's configuration at it, then builds client
 * ids and requests filled with fixed test values. Test classes call iniciar before using a
 * broker-backed service, then id or rq to build the caller identity for each call. The broker and
 * the system property are static for the whole JVM, so data that one test adds or changes stays
 * visible to the tests that run after it.
 */
package ar.com.bp;

import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import brokerbackend.BrokerBackend;
import brokerbackend.BrokerServicios;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;

/**
 * Test helper: one broker stand-in per test JVM on a free loopback port; the library finds it
 * through -Dconfig.path, i.e. a CanalesBackend.properties written to a temporary folder.
 */
public final class BrokerDePrueba {

	/**
	 * Set once by the first iniciar and never cleared.
	 */
	private static BrokerBackend broker;

	private BrokerDePrueba() {
	}

	public static synchronized BrokerServicios iniciar() throws Exception {
		// Only the first call starts a broker and writes the files; later calls return the same
		// services.
		if (broker == null) {
			// With port 0, start picks the port, and getPort reports it so urlBroker can name it.
			broker = BrokerBackend.start(0);
			File dir = Files.createTempDirectory("canales-config").toFile();
			try (Writer w = new FileWriter(new File(dir, "CanalesBackend.properties"))) {
				w.write("urlBroker=http://127.0.0.1:" + broker.getPort() + "/broker\n");
			}
			try (Writer w = new FileWriter(new File(dir, "extraccionesSinTarjeta.properties"))) {
				w.write("claveCompartida=clave-de-test\n");
			}
			// The file: prefix matters: a value without a scheme makes the loader ignore this
			// folder.
			System.setProperty("config.path", "file:" + dir.getAbsolutePath());
		}
		return broker.getServicios();
	}

	public static IdClienteDto id(String documento) {
		IdClienteDto id = new IdClienteDto();
		id.setNroDoc(documento);
		id.setIdDispositivo("equipo-test");
		id.setSessionId("sesion-test");
		return id;
	}

	/**
	 * Fills in the shared client id and the MB channel on a request, and returns the same object
	 * so callers can chain it.
	 */
	public static <T extends ServiceRequestDto> T rq(T rq, String documento) {
		rq.setIdCliente(id(documento));
		rq.setCanal(Canal.MB);
		return rq;
	}
}
