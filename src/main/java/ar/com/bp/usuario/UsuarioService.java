/*
 * Declares, as an abstract class, the user operations a concrete subclass must supply. Each method
 * takes one request object, returns its matching response object, and reports failure by throwing
 * UsuarioServiceException. The class holds no state and imposes no order of calls.
 */
package ar.com.bp.usuario;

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

/**
 * Subclasses extend this class and supply all eight operations; it declares no fields or
 * constructors of its own.
 */
public abstract class UsuarioService {
	/**
	 * Callers must catch or propagate UsuarioServiceException for every operation, since each
	 * abstract method here declares it.
	 */
	public abstract ValidarNombreUsuarioRs validarNombreUsuario(
			ValidarNombreUsuarioRq request) throws UsuarioServiceException;

	public abstract ValidarFormatoClaveRs validarFormatoClave(
			ValidarFormatoClaveRq request) throws UsuarioServiceException;

	public abstract VerificarUsuarioExistenteRs verificarUsuarioExistente(
			VerificarUsuarioExistenteRq request) throws UsuarioServiceException;

	/**
	 * The two registration operations differ only by their request and response types, which are
	 * what let callers and subclasses tell them apart.
	 */
	public abstract RegistrarNuevoUsuarioRs registrarNuevoUsuario(
			RegistrarNuevoUsuarioRq request) throws UsuarioServiceException;

	public abstract RegistrarNombreUsuarioRs registrarNombreUsuario(
			RegistrarNombreUsuarioRq request) throws UsuarioServiceException;

	public abstract RecuperarUsuarioRs recuperarUsuario(
			RecuperarUsuarioRq request) throws UsuarioServiceException;

	/**
	 * blanquearClave and blanquearUsuarioClave are likewise separate operations, each with its own
	 * request and response pair.
	 */
	public abstract BlanquearClaveRs blanquearClave(BlanquearClaveRq request)
			throws UsuarioServiceException;

	public abstract BlanquearUsuarioClaveRs blanquearUsuarioClave(
			BlanquearUsuarioClaveRq request) throws UsuarioServiceException;
}
