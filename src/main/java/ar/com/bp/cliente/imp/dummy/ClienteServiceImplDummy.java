/*
 * Implements ClienteService with a client check that builds its answer from the request alone,
 * with no lookup. The request's document type and number are copied, and every other field gets
 * fixed values. getInstance creates one shared instance lazily and caches it. Building that
 * instance loads a CanalesBackendPropertiesLoader keyed by "config.path". If the load fails,
 * getInstance logs the error and returns null, so callers must handle a null service.
 */
package ar.com.bp.cliente.imp.dummy;

import ar.com.bp.cliente.ClienteService;
import ar.com.bp.cliente.ClienteServiceException;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRq;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;
import ar.com.bp.comun.modelo.ClienteDto;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;

import org.apache.log4j.Logger;

public class ClienteServiceImplDummy extends ClienteService {

	private static final Logger LOG = Logger.getLogger(ClienteServiceImplDummy.class.getName());

	 private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

	 /**
	  * Set only after a constructor call succeeds; while construction keeps failing it stays null,
	  * so each later getInstance call tries again.
	  */
	 private static ClienteServiceImplDummy instance = null;

	 public ClienteServiceImplDummy() throws PropertiesLoaderException {
		 // A PropertiesLoaderException raised here leaves the constructor, and getInstance turns
		 // it into a null result.
		 canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
	 }

	 public static ClienteService getInstance() {
		 if (instance == null) {
			 try {
				 instance = new ClienteServiceImplDummy();
			 } catch (PropertiesLoaderException ple) {
				 LOG.error("Error en ClienteService", ple);
				 ple.printStackTrace();
				 return null;
			 }
		 }
		 return instance;
	 }

	 // Devuelve siempre un cliente ficticio con datos fijos
	 @Override
	 public VerificarClienteActivoRs verificarClienteActivo(VerificarClienteActivoRq rq) throws ClienteServiceException {

		 // A null request throws NullPointerException at the first getter. Fields pais and usuario
		 // are never set, so tieneUsuarioHB on the returned response is false.
		 ClienteDto cliente = new ClienteDto();
		 cliente.setTipoDocumento(rq.getTipoDocumento());
		 cliente.setNumeroDocumento(rq.getNumeroDocumento());
		 cliente.setNombreCompleto("Cliente Ejemplo");
		 cliente.setRegistracionAutomatica(false);
		 cliente.setAceptaTerminosYCondiciones(false);
		 cliente.setCompaniaCelular(CompaniaCelular.CLARO);
		 cliente.setNumeroCelular("1100000000");
		 cliente.setEmail("cliente@correo.example");

		 VerificarClienteActivoRs response = new VerificarClienteActivoRs(cliente);

		 return response;
	 }

	
}
