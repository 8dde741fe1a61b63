/*
 * Provides a UsuarioService whose operations do no real work: the registration, recovery, reset
 * and validation calls each return a success response without reading their request, and the
 * existence check builds a fixed sample user around the caller's document. Callers get the object
 * through getInstance, which creates one lazily and keeps it in a static field. If creation throws
 * PropertiesLoaderException, getInstance logs the error and returns null, and the next call tries
 * again.
 */
package ar.com.bp.usuario.impl.dummy;

import ar.com.bp.comun.modelo.ClienteDto;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.UsuarioDto;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.com.bp.usuario.UsuarioService;
import ar.com.bp.usuario.UsuarioServiceException;
import ar.com.bp.usuario.modelo.BlanquearClaveRq;
import ar.com.bp.usuario.modelo.BlanquearClaveRs;
import ar.com.bp.usuario.modelo.BlanquearUsuarioClaveRq;
import ar.com.bp.usuario.modelo.BlanquearUsuarioClaveRs;
import ar.com.bp.usuario.modelo.RecuperarUsuarioRq;
import ar.com.bp.usuario.modelo.RecuperarUsuarioRs;
import ar.com.bp.usuario.modelo.RegistrarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.RegistrarNombreUsuarioRs;
import ar.com.bp.usuario.modelo.RegistrarNuevoUsuarioRq;
import ar.com.bp.usuario.modelo.RegistrarNuevoUsuarioRs;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRq;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRs;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRs;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRq;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRs;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class UsuarioServiceImplDummy extends UsuarioService {

	private final static Logger LOG = Logger.getLogger(UsuarioServiceImplDummy.class.getName());
	/**
	 * Shared instance handed out by getInstance; it stays null until a construction succeeds.
	 */
	private static UsuarioServiceImplDummy instance = null;
	/**
	 * Field initializers run as part of every constructor, so this loader is built whenever an
	 * instance is created.
	 */
	private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");

	/**
	 * The body is empty; the declared PropertiesLoaderException is what getInstance catches when
	 * construction fails.
	 */
	public UsuarioServiceImplDummy() throws PropertiesLoaderException {
	}

	public static UsuarioService getInstance() {

		if (instance == null) {
			try {
				instance = new UsuarioServiceImplDummy();
			} catch (PropertiesLoaderException e) {
				LOG.error("Error en UsuarioService", e);
				e.printStackTrace();

				// Returning null leaves instance unset, so callers must handle null, and a later
				// call retries construction.
				return null;
			}
		}
		return instance;

	}

	@Override
	public RegistrarNuevoUsuarioRs registrarNuevoUsuario(RegistrarNuevoUsuarioRq requestDto) throws UsuarioServiceException {

		// Always reports success; the request is never read.
		return new RegistrarNuevoUsuarioRs(true);
	}

	@Override
	public RegistrarNombreUsuarioRs registrarNombreUsuario(RegistrarNombreUsuarioRq requestDto) throws UsuarioServiceException {

		return new RegistrarNombreUsuarioRs(true);
	}

	@Override
	public VerificarUsuarioExistenteRs verificarUsuarioExistente(VerificarUsuarioExistenteRq requestDto) throws UsuarioServiceException {

		// Every call gets a new user with the same sample values: username not registered,
		// password migrated, last login set to the current time.
		UsuarioDto usuario = new UsuarioDto();

		usuario.setNombreUsuario("CLIENTE DE PRUEBA");
		usuario.setNombreUsuarioRegistrado(false);
		usuario.setPasswordMigrada(true);
		usuario.setUltimoLogin(Calendar.getInstance().getTime());

		ClienteDto cliente = new ClienteDto();

		// Only the document type and number come from the request, so the returned client matches
		// whoever asked.
		cliente.setTipoDocumento(requestDto.getTipoDocumento());
		cliente.setNumeroDocumento(requestDto.getNumeroDocumento());

		// Fixed contact data: terms accepted, a carrier, a phone number and an email that are the
		// same for every request.
		cliente.setAceptaTerminosYCondiciones(true);
		cliente.setCompaniaCelular(CompaniaCelular.CLARO);
		cliente.setNumeroCelular("1100000000");

		cliente.setEmail("cliente@correo.example");

		usuario.setCliente(cliente);
		return new VerificarUsuarioExistenteRs(usuario);
	}

	@Override
	public RecuperarUsuarioRs recuperarUsuario(RecuperarUsuarioRq requestDto) throws UsuarioServiceException {

		// Always reports success whatever username or password is sent.
		return new RecuperarUsuarioRs(true);
	}

	@Override
	public BlanquearUsuarioClaveRs blanquearUsuarioClave(BlanquearUsuarioClaveRq requestDto) throws UsuarioServiceException {

		// Always reports success; nothing is reset.
		return new BlanquearUsuarioClaveRs(true);

	}

	@Override
	public BlanquearClaveRs blanquearClave(BlanquearClaveRq requestDto) throws UsuarioServiceException {
		// Always reports success; the new password is not checked.
		return new BlanquearClaveRs(true);
	}

	@Override
	public ValidarNombreUsuarioRs validarNombreUsuario(ValidarNombreUsuarioRq requestDto) throws UsuarioServiceException {

		// Passes true for both of the response's flags regardless of the requested name.
		return new ValidarNombreUsuarioRs(true, true);
	}

	@Override
	public ValidarFormatoClaveRs validarFormatoClave(ValidarFormatoClaveRq requestDto) throws UsuarioServiceException {

		// Always true, so every password format is accepted.
		return new ValidarFormatoClaveRs(true);
	}

}
