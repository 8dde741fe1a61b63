/*
 * Wraps each remote operation of a user, key and token backend as one static call. Each call
 * builds a ServerRequest for a fixed service path, adds the caller's fields plus a device
 * identifier, and runs it through a ServiceManager paired with a parser for that response type.
 * Every method follows the same order: build the request with withinContext(context) applied last,
 * construct the ServiceManager, call execute(), then return getResult(). Only the path constants
 * are shared, and no mutable state is kept between calls. None of the declared JSON, network or
 * server exceptions is caught here, so callers receive them unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service;

import android.content.Context;

import ar.com.evsania.android.clavesinhouse.service.models.BlanquearClaveRs;
import ar.com.evsania.android.clavesinhouse.service.models.BlanquearUsuarioClaveRs;
import ar.com.evsania.android.clavesinhouse.service.models.ObtenerPreguntasRs;
import ar.com.evsania.android.clavesinhouse.service.models.ProcesarTokenMailSmsRs;
import ar.com.evsania.android.clavesinhouse.service.models.RecuperarUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNombreUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNuevoUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.TokenFactorPrioridadRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarFormatoClaveRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarNombreUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarRespuestasRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarTokenRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarClienteActivoRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarTokenIndividuosRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteLoginRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;
import ar.com.evsania.android.clavesinhouse.service.parsers.BlanquearClaveParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.BlanquearUsuarioClaveParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ObtenerPreguntasParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ProcesarTokenMailSmsParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.RecuperarUsuarioParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.RegistrarNombreUsuarioParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.RegistrarNuevoUsuarioParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.TokenFactorPrioridadParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ValidarFormatoClaveParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ValidarNombreUsuarioParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ValidarRespuestasParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.ValidarTokenParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.VerificarClienteActivoParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.VerificarTokenIndividuosParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.VerificarUsuarioExistenteLoginParser;
import ar.com.evsania.android.clavesinhouse.service.parsers.VerificarUsuarioExistenteParser;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Holds only static methods and constants, so no call depends on an earlier call having run.
 */
public class ClavesInHouseService {

	/**
	 * Relative paths passed to requestingOn. The string alone selects the remote operation each
	 * method reaches, so editing one redirects every call of that method while its parser stays
	 * the same.
	 */
	private static final String RECUPERAR_USUARIO = "servico/ServicoUsuario/recuperarUsuario";
	private static final String REGISTRAR_NUEVO_USUARIO = "servico/ServicoUsuario/registrarNuevoUsuario";
	private static final String VERIFICAR_CLIENTE_ACTIVO = "servico/ServicoCliente/verificarClienteActivo";
	private static final String PROCESAR_TOKEN_MAILSMS = "servico/ServicoToken/procesarTokenMailSms";
	private static final String BLANQUEAR_CLAVE = "servico/ServicoUsuario/blanquearClave";
	private static final String BLANQUEAR_USUARIO_CLAVE = "servico/ServicoUsuario/blanquearUsuarioClave";
	private static final String OBTENER_PREGUNTAS = "servico/ServicoPreguntaSeguridad/obtenerPreguntas";
	private static final String VERIFICAR_TOKEN_INDIVIDUO = "servico/ServicoToken/verificarTokenIndividuos";
	private static final String VERIFICAR_USUARIO_EXISTENTE_LOGIN = "servico/ServicoUsuario/verificarUsuarioExistenteLogin";
	private static final String VERIFICAR_USUARIO_EXISTENTE = "servico/ServicoUsuario/verificarUsuarioExistente";
	private static final String VALIDAR_RESPUESTAS = "servico/ServicoPreguntaSeguridad/validarRespuestas";
	private static final String VALIDAR_NOMBRE_USUARIO = "servico/ServicoUsuario/validarNombreUsuario";
	private static final String VALIDAR_FORMATO_CLAVE = "servico/ServicoUsuario/validarFormatoClave";
	private static final String REGISTRAR_NOMBRE_USUARIO = "servico/ServicoUsuario/registrarNombreUsuario";

	/**
	 * TOKEN_VALIDAR_TOKEN_VIRTUAL is requested only by validarTokenvirtual, and
	 * TOKEN_FACTOR_PRIORIDAD only by validarTokenFactorPrioridad.
	 */
	private static final String TOKEN_VALIDAR_TOKEN_VIRTUAL = "servico/ServicoTokenVirtualPatagonia/validarTokenVirtual";
	private static final String TOKEN_FACTOR_PRIORIDAD = "servico/ServicoTokenVirtualPatagonia/obtenerFactoresPrioridad";
	/**
	 * This is a parameter name, not a value. Every method adds it with
	 * IDHManager.generateDeviceId(context) as the value, so each request carries a device
	 * identifier next to the document fields.
	 */
	private static final String DEVICE_ID = "vfUniqueID";

	/**
	 * Sends only document type, number and device id to the verificarClienteActivo path. Returns
	 * whatever VerificarClienteActivoParser builds from the response.
	 */
	public static VerificarClienteActivoRs verificarClienteActivo(Context context, String tipoDocumento, String numeroDocumento)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {

		// The device id is generated again on each call and nothing in this class stores it. Each
		// request therefore carries what IDHManager returns for this context at that moment.
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VERIFICAR_CLIENTE_ACTIVO)
				.addingParameter("numeroDocumento", numeroDocumento).addingParameter("tipoDocumento", tipoDocumento)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		// The type parameter and the parser must describe the same response, because getResult()
		// is returned directly as VerificarClienteActivoRs.
		ServiceManager<VerificarClienteActivoRs> serviceManager = new ServiceManager<VerificarClienteActivoRs>(r, new VerificarClienteActivoParser(), context, "");
		// execute() runs before getResult() is read, and every method here keeps this order.
		serviceManager.execute();
		// The result is returned as is. This method does not inspect it, so judging its contents
		// is left to the caller.
		return serviceManager.getResult();
	}

	/**
	 * Forwards funcionalidad and metodoEnvio untouched to the procesarTokenMailSms path, but
	 * normalizes the optional contact fields first.
	 */
	public static ProcesarTokenMailSmsRs procesarTokenMailSms(Context context, String tipoDocumento, String numeroDocumento, String nombreCompleto, String correo,
			String numeroCelular, String companiaCelular, String funcionalidad, String metodoEnvio) throws JsonParseException, JsonMappingException,
			NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException,
			MessageErrorException {

		// Null name, mail and phone become empty strings, so the parameter is still sent. For
		// example, correo = null goes out as correo with an empty value rather than reaching
		// addingParameter as null.
		nombreCompleto = (nombreCompleto == null) ? "" : nombreCompleto;
		correo = (correo == null) ? "" : correo;
		numeroCelular = (numeroCelular == null) ? "" : numeroCelular;
		// Unlike the other optional fields, a null carrier defaults to the literal PERSONAL, not
		// to an empty string. An explicit empty string from the caller is kept.
		companiaCelular = (companiaCelular == null) ? "PERSONAL" : companiaCelular;
		// tipoDocumento, numeroDocumento, funcionalidad and metodoEnvio get no null handling, so
		// whatever the caller passes goes straight to addingParameter.
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(PROCESAR_TOKEN_MAILSMS).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("nombreCompleto", nombreCompleto).addingParameter("correo", correo)
				.addingParameter("numeroCelular", numeroCelular).addingParameter("companiaCelular", companiaCelular).addingParameter("funcionalidad", funcionalidad)
				.addingParameter("metodoEnvio", metodoEnvio).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<ProcesarTokenMailSmsRs> serviceManager = new ServiceManager<ProcesarTokenMailSmsRs>(r, new ProcesarTokenMailSmsParser(), context, "");
		serviceManager.execute();
		// Only the request parameters set this call apart from the others; execution and return
		// follow the shared pattern.
		return serviceManager.getResult();
	}

	/**
	 * Sends the three pieces semilla, prefijo and valor with the document fields to the
	 * verificarTokenIndividuos path.
	 */
	public static VerificarTokenIndividuosRs verificarTokenIndividuos(Context context, String tipoDocumento, String numeroDocumento, String semilla, String prefijo,
			String valor) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		// No default is substituted here, unlike in procesarTokenMailSms, so a null semilla,
		// prefijo or valor is passed directly to addingParameter.
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VERIFICAR_TOKEN_INDIVIDUO).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("semilla", semilla).addingParameter("prefijo", prefijo).addingParameter("valor", valor)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<VerificarTokenIndividuosRs> serviceManager = new ServiceManager<VerificarTokenIndividuosRs>(r, new VerificarTokenIndividuosParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends only document type, number and device id to the obtenerPreguntas path. Returns the
	 * ObtenerPreguntasRs built by ObtenerPreguntasParser.
	 */
	public static ObtenerPreguntasRs ObtenerPreguntas(Context context, String tipoDocumento, String numeroDocumento) throws JsonParseException, JsonMappingException,
			NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException,
			MessageErrorException {

		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(OBTENER_PREGUNTAS).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<ObtenerPreguntasRs> serviceManager = new ServiceManager<ObtenerPreguntasRs>(r, new ObtenerPreguntasParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Pairs preguntaManual1 with respuesta1 and preguntaManual2 with respuesta2, both sent with
	 * pais. Swapping the positional arguments would attach an answer to the wrong question.
	 */
	public static ValidarRespuestasRs ValidarRespuestas(Context context, String tipoDocumento, String numeroDocumento, String pais, String preguntaManual1,
			String respuesta1, String preguntaManual2, String respuesta2) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		// The answers are not trimmed, checked or filtered for empty values before sending.
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VALIDAR_RESPUESTAS).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("pais", pais).addingParameter("preguntaManual1", preguntaManual1)
				.addingParameter("respuesta1", respuesta1).addingParameter("preguntaManual2", preguntaManual2).addingParameter("respuesta2", respuesta2)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<ValidarRespuestasRs> serviceManager = new ServiceManager<ValidarRespuestasRs>(r, new ValidarRespuestasParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends name, country, mail and the chosen claveLogin and usuarioLogin to the
	 * registrarNuevoUsuario path. This method does no local validation of the login fields;
	 * ValidarFormatoClave and ValidarNombreUsuario are separate calls.
	 */
	public static RegistrarNuevoUsuarioRs RegistrarNuevoUsuario(Context context, String tipoDocumento, String numeroDocumento, String nombreCompleto, String pais,
			String correo, String claveLogin, String usuarioLogin) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(REGISTRAR_NUEVO_USUARIO).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("nombreCompleto", nombreCompleto).addingParameter("pais", pais)
				.addingParameter("correo", correo).addingParameter("claveLogin", claveLogin).addingParameter("usuarioLogin", usuarioLogin)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<RegistrarNuevoUsuarioRs> serviceManager = new ServiceManager<RegistrarNuevoUsuarioRs>(r, new RegistrarNuevoUsuarioParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends usuarioLogin and claveActual to the recuperarUsuario path, and adds nuevaClave only
	 * when it is not empty.
	 */
	public static RecuperarUsuarioRs RecuperarUsuario(Context context, String tipoDocumento, String numeroDocumento, String usuarioLogin, String claveActual,
			String nuevaClave) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
		// Starts as null only so both branches can assign it. One branch always runs, so r is set
		// before use.
		ServerRequest r = null;
		// nuevaClave must not be null, because equals is called on it and a null throws
		// NullPointerException before any request is built. An empty string drops the parameter:
		// nuevaClave = "" sends five parameters, while "abc" sends six.
		if (nuevaClave.equals("")) {
			r = ServerRequest.createAServerRequest().requestingOn(RECUPERAR_USUARIO).addingParameter("numeroDocumento", numeroDocumento)
					.addingParameter("tipoDocumento", tipoDocumento).addingParameter("usuarioLogin", usuarioLogin).addingParameter("claveActual", claveActual)
					.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		} else {
			// Identical to the other branch except that nuevaClave is inserted before the device
			// id. When a field is added, both chains must change together.
			r = ServerRequest.createAServerRequest().requestingOn(RECUPERAR_USUARIO).addingParameter("numeroDocumento", numeroDocumento)
					.addingParameter("tipoDocumento", tipoDocumento).addingParameter("usuarioLogin", usuarioLogin).addingParameter("claveActual", claveActual)
					.addingParameter("nuevaClave", nuevaClave).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		}
		// Both branches share this execution, so the parser and response type are the same whether
		// or not a new key was sent.
		ServiceManager<RecuperarUsuarioRs> serviceManager = new ServiceManager<RecuperarUsuarioRs>(r, new RecuperarUsuarioParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Checks a user for the document using only type and number. VerificarUsuarioExistenteLogin
	 * also sends claveLogin, to its own path.
	 */
	public static VerificarUsuarioExistenteRs VerificarUsuarioExistente(Context context, String tipoDocumento, String numeroDocumento) throws JsonParseException,
			JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VERIFICAR_USUARIO_EXISTENTE).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<VerificarUsuarioExistenteRs> serviceManager = new ServiceManager<VerificarUsuarioExistenteRs>(r, new VerificarUsuarioExistenteParser(), context,
				"");
		serviceManager.execute();
		// The return follows the same execute-then-read order as every other method in this class.
		return serviceManager.getResult();
	}

	/**
	 * Sends claveLogin with the document fields to the verificarUsuarioExistenteLogin path. It
	 * returns a different response type than VerificarUsuarioExistente, so the two are not
	 * interchangeable.
	 */
	public static VerificarUsuarioExistenteLoginRs VerificarUsuarioExistenteLogin(Context context, String tipoDocumento, String numeroDocumento, String claveLogin)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VERIFICAR_USUARIO_EXISTENTE_LOGIN).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("claveLogin", claveLogin).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
				.withinContext(context);
		ServiceManager<VerificarUsuarioExistenteLoginRs> serviceManager = new ServiceManager<VerificarUsuarioExistenteLoginRs>(r,
				new VerificarUsuarioExistenteLoginParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends claveLogin and usuarioLogin together to the blanquearUsuarioClave path. BlanquearClave
	 * sends claveLogin alone, to a different path.
	 */
	public static BlanquearUsuarioClaveRs BlanquearUsuarioClave(Context context, String tipoDocumento, String numeroDocumento, String claveLogin, String usuarioLogin)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(BLANQUEAR_USUARIO_CLAVE).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("claveLogin", claveLogin).addingParameter("usuarioLogin", usuarioLogin)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<BlanquearUsuarioClaveRs> serviceManager = new ServiceManager<BlanquearUsuarioClaveRs>(r, new BlanquearUsuarioClaveParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends claveLogin with the document fields and device id to the blanquearClave path. No
	 * usuarioLogin is sent.
	 */
	public static BlanquearClaveRs BlanquearClave(Context context, String tipoDocumento, String numeroDocumento, String claveLogin) throws JsonParseException,
			JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(BLANQUEAR_CLAVE).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("claveLogin", claveLogin).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
				.withinContext(context);
		ServiceManager<BlanquearClaveRs> serviceManager = new ServiceManager<BlanquearClaveRs>(r, new BlanquearClaveParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends usuarioLogin and pais for the document to the registrarNombreUsuario path. Unlike
	 * RegistrarNuevoUsuario, it carries no name, mail or key.
	 */
	public static RegistrarNombreUsuarioRs RegistrarNombreUsuario(Context context, String tipoDocumento, String numeroDocumento, String pais, String usuarioLogin)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(REGISTRAR_NOMBRE_USUARIO).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("pais", pais).addingParameter("usuarioLogin", usuarioLogin)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<RegistrarNombreUsuarioRs> serviceManager = new ServiceManager<RegistrarNombreUsuarioRs>(r, new RegistrarNombreUsuarioParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends usuarioLogin to the validarNombreUsuario path with no rule applied on the device, so
	 * the outcome comes entirely from the parsed response.
	 */
	public static ValidarNombreUsuarioRs ValidarNombreUsuario(Context context, String tipoDocumento, String numeroDocumento, String usuarioLogin)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VALIDAR_NOMBRE_USUARIO).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("usuarioLogin", usuarioLogin).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
				.withinContext(context);
		ServiceManager<ValidarNombreUsuarioRs> serviceManager = new ServiceManager<ValidarNombreUsuarioRs>(r, new ValidarNombreUsuarioParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends claveLogin to the validarFormatoClave path. The method itself imposes no length or
	 * character rule.
	 */
	public static ValidarFormatoClaveRs ValidarFormatoClave(Context context, String tipoDocumento, String numeroDocumento, String claveLogin) throws JsonParseException,
			JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(VALIDAR_FORMATO_CLAVE).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("claveLogin", claveLogin).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
				.withinContext(context);
		ServiceManager<ValidarFormatoClaveRs> serviceManager = new ServiceManager<ValidarFormatoClaveRs>(r, new ValidarFormatoClaveParser(), context, "");
		serviceManager.execute();
		// The parsed ValidarFormatoClaveRs is returned without any local check.
		return serviceManager.getResult();

	}

	/**
	 * Requests the obtenerFactoresPrioridad path with only document type, number and device id.
	 * Returns TokenFactorPrioridadRs from TokenFactorPrioridadParser.
	 */
	public static TokenFactorPrioridadRs validarTokenFactorPrioridad(Context context, String tipoDocumento, String numeroDocumento) throws JsonParseException,
			JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(TOKEN_FACTOR_PRIORIDAD).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		ServiceManager<TokenFactorPrioridadRs> serviceManager = new ServiceManager<TokenFactorPrioridadRs>(r, new TokenFactorPrioridadParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();
	}

	/**
	 * Sends tokenVirtual and cuilKey with the document fields to the validarTokenVirtual path.
	 * Neither gets a null or format check here.
	 */
	public static ValidarTokenRs validarTokenvirtual(Context context, String tipoDocumento, String numeroDocumento, String tokenVirtual, String cuilKey)
			throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
			CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest r = ServerRequest.createAServerRequest().requestingOn(TOKEN_VALIDAR_TOKEN_VIRTUAL).addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("tipoDocumento", tipoDocumento).addingParameter("tokenVirtual", tokenVirtual).addingParameter("cuilKey", cuilKey)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);
		// Uses ValidarTokenParser, so the result type is ValidarTokenRs and not one of the other
		// token responses above.
		ServiceManager<ValidarTokenRs> serviceManager = new ServiceManager<ValidarTokenRs>(r, new ValidarTokenParser(), context, "");
		serviceManager.execute();
		return serviceManager.getResult();

	}
}
