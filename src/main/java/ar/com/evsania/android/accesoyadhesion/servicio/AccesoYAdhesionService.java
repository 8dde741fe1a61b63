/*
 * Exposes the app's account-access and enrollment server calls as static methods. These cover
 * reading secret questions, recovering or changing the user alias, validating the client, the
 * debit-card and virtual-token steps, the two-phase registration and password reset, alias checks
 * and an email send. Each call builds a ServerRequest from an endpoint path, its form parameters
 * and the device identifier, then passes it to a ServiceManager with a parser chosen for that
 * endpoint. The method calls execute and then reads getResult. The class keeps no per-call state.
 * Some methods turn transport and parsing failures into MessageErrorException, and the others let
 * them reach the caller as declared.
 */
package ar.com.evsania.android.accesoyadhesion.servicio;

import android.content.Context;
import android.util.Log;

import ar.com.evsania.android.accesoyadhesion.servicio.exception.OlvidoSimultaneoException;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.AdherirTokenVirtualParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.AliasAvailableParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.ClienteBanelcoValidadoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.NullParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.OlvidoSimultaneoErrorParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.PreguntasSecretasParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.RegistrarUsuarioPrimeroParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.TengoTarjetaDebitoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.TodasPreguntasSecretasParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.UsuarioRecuperadoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.ValidarTarjetaDebitoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.VerificarClienteActivoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanAdherirTokenVirtual;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanTengoTarjetaDebito;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.ClienteBanelcoValidado;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.GetAllSecretQuestions;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.IsAliasAvailable;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntaPredefinida;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntasSecretas;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuario;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TengoTarjetaDebito;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TodasPreguntasSecretas;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.UsuarioRecuperado;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static constants and static methods, so callers use it without an instance and no
 * call can see data left over from another call.
 */
public class AccesoYAdhesionService {

	/**
	 * Parameter name under which every request in this class sends the value from
	 * IDHManager.generateDeviceId for the given context.
	 */
	private static final String DEVICE_ID = "vfUniqueID";
	/**
	 * Log tag used by every BBLog.e call below, so all failures logged here are grouped under this
	 * class name.
	 */
	private static final String TAG = AccesoYAdhesionService.class.getCanonicalName();
	private static boolean mock = false;
	/**
	 * Relative endpoint path used only by enviarEmailTokenBanelco; like the other paths it goes to
	 * requestingOn, and the connector resolves it against its server.
	 */
	private static String ENVIAR_EMAIL_TOKEN_BANELCO = "servico/ServicoAccesoAdhesion/enviarCorreoAdhesionTV";

	/**
	 * A single endpoint serves four methods: registrarUsuario1, registrarUsuario2,
	 * changeBanelcoPasswordAfterForgotPreviousOne and resetUserNamePassworQuestionsAnswers. The
	 * server tells their calls apart only through the tipoRegistroUsuario parameter, set from the
	 * two constants below.
	 */
	private static final String REGISTAR_USUARIO_SERVICE = "servico/ServicoAccesoAdhesion/olvidoSimultaneo";
	private static final String RECUPERAR_USUARIO_SERVICE = "servico/ServicoAccesoAdhesion/recuperarUsuario";
	private static final String CAMBIAR_USUARIO_SERVICE = "servico/ServicoAccesoAdhesion/cambioUsuarioNativo";
	private static final String CHANGE_BANELCO_PASSWORD_SERVICE = "servico/ServicoAccesoAdhesion/cambiarClave";
	/**
	 * These four paths sit under different service groups from the rest, but the methods build and
	 * send their requests in exactly the same way.
	 */
	private static final String VERIFICAR_CLIENTE_ACTIVO = "servico/ServicoCliente/verificarClienteActivo";
	private static final String TENGO_TARJETA_DEBITO = "servico/ServicoToken/tengoTarjetaDebito";
	private static final String VALIDAR_TARJETA_DEBITO = "servico/ServicoToken/validarTarjetaDebito";
	private static final String ADHERIR_TOKEN_VIRTUAL = "servico/ServicoToken/adherirTokenVirtual";

	private static final String VERIFICAR_USUARIO_BANELCO_SERVICE = "servico/ServicoAccesoAdhesion/validarClienteBanelco";
	private static final String PREGUNTA_PREDEFINIDA_SERVICE = "servico/ServicoAccesoAdhesion/getSecretQuestions";
	private static final String TODAS_PREGUNTAS_SERVICE = "servico/ServicoAccesoAdhesion/getAllSecretQuestions";
	private static final String URL_SERVICE_VERIFICAR_USUARIO = "servico/ServicoAccesoAdhesion/verificarUsuario";
	private static final String URL_SERVICE_REGISTRAR_USUARIO = "servico/ServicoAccesoAdhesion/adherirUsuarioNoRegistrado";
	/**
	 * Phase markers sent as tipoRegistroUsuario. The first-phase value asks the server for the
	 * user's current registration data. The second-phase value submits the completed data, which
	 * was built from that first response.
	 */
	private static final String CHANGE_BANELCO_PASSWORD_SERVICE_PRIMER_REGISTRO_PARAM = "primeroRegistro";
	private static final String CHANGE_BANELCO_PASSWORD_SERVICE_SEGUNDO_REGISTRO_PARAM = "segundoRegistro";
	private static final String GET_ALL_SECRET_QUESTIONS_JSON = "{\"getAllSecretQuestions\": {\r\n" +
			"                  \"preguntasSecretasGrupo1\": [\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_1\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es el nombre de su abuelo Materno?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_2\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es el nombre de su hermano/a mayor?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_3\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es la fecha (día/mes) del aniversario de su Casamiento?\",\r\n" +
			"                      \"tipoDato\": \"fecha\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_4\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es la Marca de su primer auto?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    }\r\n" +
			"                  ],\r\n" +
			"                  \"preguntasSecretasGrupo2\": [\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_5\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es la fecha (día/mes) del cumpleaños de su primer hijo?\",\r\n" +
			"                      \"tipoDato\": \"fecha\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_6\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es el nombre de su abuelo Paterno?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_7\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es el nombre de su hermano/a menor?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_8\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es su lugar de veraneo preferido?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    }\r\n" +
			"                  ],\r\n" +
			"                  \"preguntasSecretasGrupo3\": [\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_9\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es la fecha (día/mes) del cumpleaños de su Madre?\",\r\n" +
			"                      \"tipoDato\": \"fecha\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_10\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es su deporte preferido?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_11\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es la fecha (día/mes) del cumpleaños de su Padre?\",\r\n" +
			"                      \"tipoDato\": \"fecha\"\r\n" +
			"                    },\r\n" +
			"                    {\r\n" +
			"                      \"preguntaPredefinida\": \"PREGUNTA_SECRETA_12\",\r\n" +
			"                      \"preguntaManual\": \"¿Cuál es el Nombre de su primera mascota?\",\r\n" +
			"                      \"tipoDato\": \"string\"\r\n" +
			"                    }\r\n" +
			"                  ]\r\n" +
			"                }} ";

    /**
     * Returns the secret questions the server has on file for the user identified by document
     * type, document number and login key. Any failure during the call reaches the caller as a
     * MessageErrorException, so this is the only checked exception it declares.
     */
    public static PreguntasSecretas recuperarPreguntasPredefinidas(Context ctx, String tipoDocumento,
																   String numeroDocumento, String claveLogin) throws MessageErrorException {

    	if(mock) {
    		List<PreguntaPredefinida> preguntas = new ArrayList<PreguntaPredefinida>();
    		for (int i = 0; i < 3; i++) {
    			PreguntaPredefinida preguntaP = new PreguntaPredefinida();
    			preguntaP.setPreguntaPredefinida("Pregunta " + i);
    			preguntaP.setPreguntaManual("Prueba " + i);
    			preguntaP.setRespuesta("Respuesta " + i);
    			preguntas.add(preguntaP);
    		}

    		PreguntasSecretas preguntasSecretas = new PreguntasSecretas();
    		preguntasSecretas.setPreguntasSecreta1(preguntas.get(0));
    		preguntasSecretas.setPreguntasSecreta2(preguntas.get(1));
    		preguntasSecretas.setPreguntasSecreta3(preguntas.get(2));
    		return preguntasSecretas;
    	}
        // Sends the document data and login key so the server can find the user and pick that
        // user's questions.
        ServerRequest request = ServerRequest.createAServerRequest()
				.requestingOn(PREGUNTA_PREDEFINIDA_SERVICE)
				.addingParameter("claveLogin", claveLogin)
				.addingParameter("tipoDocumento", tipoDocumento)
				.addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
				.withinContext(ctx);

        // The parser turns the server body into a PreguntasSecretas; no request leaves the device
        // until execute runs below.
        ServiceManager<PreguntasSecretas> dbtServiceManager = new ServiceManager<PreguntasSecretas>(request,  new PreguntasSecretasParser(), ctx, "");
        // Every failure reaches the caller as a MessageErrorException. The other failures are
        // logged and carry the message that ExceptionConverter gives them.
        try {
            dbtServiceManager.execute();
        } catch (MessageErrorException e) {
            // Rethrown unchanged, so a server-side message already in the right form is not
            // wrapped a second time.
            throw e;
        } catch (JsonParseException e) {
            BBLog.e(TAG, e.getMessage(), e);
            // Unlike the handlers in the later methods, every branch here replaces the raw
            // exception text with the message ExceptionConverter returns for this context.
            throw new MessageErrorException(new ExceptionConverter().getMessageByException(ctx, e));
        } catch (JsonMappingException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(new ExceptionConverter().getMessageByException(ctx, e));
        } catch (NetworkOutOfRangeException e) {
            BBLog.e(TAG, e.getMessage(), e);
            ExceptionConverter converter = new ExceptionConverter();
            String message = converter.getMessageByException(ctx, e);
            throw new MessageErrorException(message);
        } catch (CouldNotCreateHttpConnectionToServerException e) {
            BBLog.e(TAG,e.getMessage(),e);
            throw new MessageErrorException(new ExceptionConverter().getMessageByException(ctx, e));
        } catch (ResponseWithErrorException e) {
            BBLog.e(TAG,e.getMessage(),e);
            throw new MessageErrorException(new ExceptionConverter().getMessageByException(ctx, e));
        } catch (CouldNotDecompressResponseException e) {
            BBLog.e(TAG,e.getMessage(),e);
            throw new MessageErrorException(new ExceptionConverter().getMessageByException(ctx, e));
        }
        // Read only after execute has returned normally, because every failure path above leaves
        // the method by throwing.
        PreguntasSecretas recuperarUsuarioRs = dbtServiceManager.getResult();
        return recuperarUsuarioRs;

    }

	/**
	 * Fetches the full catalogue of predefined secret questions, sending only the device
	 * identifier. All failures propagate to the caller as the declared exceptions, with no logging
	 * or conversion here.
	 */
	public static TodasPreguntasSecretas recuperarTodasPreguntas(Context context) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException, IOException {

		ServerRequest request = ServerRequest.createAServerRequest()
				.requestingOn(TODAS_PREGUNTAS_SERVICE)
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
				.withinContext(context);

		// This manager's result type is GetAllSecretQuestions, not TodasPreguntasSecretas. The
		// wrapper object is built after execute and filled with that result.
		ServiceManager<GetAllSecretQuestions> dbtServiceManager = new ServiceManager<GetAllSecretQuestions>(request, new TodasPreguntasSecretasParser(), context, "");
		dbtServiceManager.execute();


		TodasPreguntasSecretas todasPreguntasSecretas = new TodasPreguntasSecretas();
		GetAllSecretQuestions getAllSecretQuestions = dbtServiceManager.getResult();
		todasPreguntasSecretas.setGetAllSecretQuestions(getAllSecretQuestions);

		return todasPreguntasSecretas;
	}
    
    /**
     * Recovers the user alias by answering three secret questions. The preguntas array must hold
     * at least three non-null entries, since indexes 0, 1 and 2 are read unconditionally. A
     * shorter array throws ArrayIndexOutOfBoundsException before any request is built.
     */
    public static UsuarioRecuperado recuperarUsuario(Context ctx, String tipoDocumento,
											   		 String numeroDocumento, String claveLogin, PreguntaPredefinida[] preguntas) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

        ServerRequest request = ServerRequest.createAServerRequest()
				.requestingOn(RECUPERAR_USUARIO_SERVICE)
				.addingParameter("numeroDocumento", numeroDocumento)
				.addingParameter("claveLogin", claveLogin)
				.addingParameter("tipoDocumento", tipoDocumento)
				.addingParameter("preguntaPredefinida1", preguntas[0].getPreguntaPredefinida())
				.addingParameter("preguntaPredefinida2", preguntas[1].getPreguntaPredefinida())
				.addingParameter("preguntaPredefinida3", preguntas[2].getPreguntaPredefinida())
				.addingParameter("respuesta1", preguntas[0].getRespuesta())
				.addingParameter("respuesta2", preguntas[1].getRespuesta())
				.addingParameter("respuesta3", preguntas[2].getRespuesta())
				.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
				.withinContext(ctx);

        // Failures are not caught here, so callers must handle every declared exception
        // themselves.
        ServiceManager<UsuarioRecuperado> dbtServiceManager = new ServiceManager<UsuarioRecuperado>(request,  new UsuarioRecuperadoParser(), ctx, "");
        dbtServiceManager.execute();
        UsuarioRecuperado recuperarUsuarioRs = dbtServiceManager.getResult();
        return recuperarUsuarioRs;

    }

    /**
     * Changes the user alias, sending the same three question and answer pairs as recuperarUsuario
     * together with the new alias and tipoRegistroUsuario. The same three-element requirement on
     * preguntas applies.
     */
    public static UsuarioRecuperado cambioUsuarioNativo(Context ctx, String tipoDocumento,
														String numeroDocumento, String claveLogin, String alias, PreguntaPredefinida[] preguntas, String tipoRegistroUsuario) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(CAMBIAR_USUARIO_SERVICE)
						.addingParameter("tipoRegistroUsuario", tipoRegistroUsuario)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("alias", alias)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("preguntaPredefinida1", preguntas[0].getPreguntaPredefinida())
						.addingParameter("preguntaPredefinida2", preguntas[1].getPreguntaPredefinida())
						.addingParameter("preguntaPredefinida3", preguntas[2].getPreguntaPredefinida())
						.addingParameter("respuesta1", preguntas[0].getRespuesta())
						.addingParameter("respuesta2", preguntas[1].getRespuesta())
						.addingParameter("respuesta3", preguntas[2].getRespuesta())
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

        // Reuses the recovery parser, so the caller gets a UsuarioRecuperado back even though this
        // call changes the alias instead of recovering it.
        ServiceManager<UsuarioRecuperado> dbtServiceManager = new ServiceManager<UsuarioRecuperado>(request,  new UsuarioRecuperadoParser(), ctx, "");
        dbtServiceManager.execute();
        UsuarioRecuperado cambioUsuarioRs = dbtServiceManager.getResult();
        return cambioUsuarioRs;

    }

    /**
     * Validates the client with document data and login key and returns the parsed validation
     * result. Every listed failure is converted to MessageErrorException.
     */
    public static ClienteBanelcoValidado validarClienteBanelco(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin) throws MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(VERIFICAR_USUARIO_BANELCO_SERVICE)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

        // The ServiceManager is created inside the try, so failures during its construction are
        // handled by the same catch clauses as failures during execute.
        try {
            ServiceManager<ClienteBanelcoValidado> dbtServiceManager = new ServiceManager<ClienteBanelcoValidado>(request,  new ClienteBanelcoValidadoParser(), ctx, "");
            dbtServiceManager.execute();
			ClienteBanelcoValidado verificarClienteBanelcoRs = dbtServiceManager.getResult();
			// Writes the parsed result to the Android debug log before returning it.
			Log.d("result","Result ->" + verificarClienteBanelcoRs);
            return verificarClienteBanelcoRs;
        } catch (MessageErrorException e) {
            throw e;
        } catch (JsonParseException e) {
            BBLog.e(TAG, e.getMessage(), e);
            // From here on the raw exception text is passed through as the user-facing message.
            // The exception is network out of range, which alone gets a converted message.
            throw new MessageErrorException(e.getMessage());
        } catch (JsonMappingException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (NetworkOutOfRangeException e) {
            // Only this case maps the exception to a context-aware message through
            // ExceptionConverter, the same mapping recuperarPreguntasPredefinidas uses for every
            // case.
            BBLog.e(TAG, e.getMessage(), e);
            ExceptionConverter converter = new ExceptionConverter();
            String message = converter.getMessageByException(ctx, e);
            throw new MessageErrorException(message);
        } catch (CouldNotCreateHttpConnectionToServerException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (ResponseWithErrorException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (CouldNotDecompressResponseException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        }
    }

	/**
	 * First debit-card step: asks the server about the user's debit card using only document type
	 * and number. Its error handling matches validarClienteBanelco, so the listed connector and
	 * JSON failures come back as MessageErrorException.
	 */
	public static TengoTarjetaDebito enviarTengoTarjetaDebito(Context ctx, String tipoDocumento, String numeroDocumento) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException, IOException, OlvidoSimultaneoException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(TENGO_TARJETA_DEBITO)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

		try {
			// The result comes straight from getResult, with no wrapping, after execute completes.
			ServiceManager<TengoTarjetaDebito> dbtServiceManager = new ServiceManager<TengoTarjetaDebito>(request,  new TengoTarjetaDebitoParser(), ctx, "");
			dbtServiceManager.execute();
			return dbtServiceManager.getResult();

		} catch (MessageErrorException e) {
			throw e;
		} catch (JsonParseException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (JsonMappingException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (NetworkOutOfRangeException e) {
			BBLog.e(TAG, e.getMessage(), e);
			ExceptionConverter converter = new ExceptionConverter();
			String message = converter.getMessageByException(ctx, e);
			throw new MessageErrorException(message);
		} catch (CouldNotCreateHttpConnectionToServerException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (ResponseWithErrorException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (CouldNotDecompressResponseException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		}

	}

	/**
	 * Second debit-card step: sends the card value the user entered along with the document data
	 * and returns the parsed validation bean.
	 */
	public static BeanTengoTarjetaDebito validarTengoTarjetaDebito(Context ctx, String tarjetaDebito, String tipoDocumento, String numeroDocumento) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException, IOException, OlvidoSimultaneoException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(VALIDAR_TARJETA_DEBITO)
						.addingParameter("tarjetaDebito", tarjetaDebito)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

		try {
			// Failures follow the same mapping as the other card and token methods: message errors
			// pass through, a network-out-of-range failure gets a converted message, and the rest
			// keep their raw text.
			ServiceManager<BeanTengoTarjetaDebito> dbtServiceManager = new ServiceManager<BeanTengoTarjetaDebito>(request, new ValidarTarjetaDebitoParser(), ctx, "");
			dbtServiceManager.execute();
			return dbtServiceManager.getResult();
		} catch (MessageErrorException e) {
			throw e;
		} catch (JsonParseException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (JsonMappingException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (NetworkOutOfRangeException e) {
			BBLog.e(TAG, e.getMessage(), e);
			ExceptionConverter converter = new ExceptionConverter();
			String message = converter.getMessageByException(ctx, e);
			throw new MessageErrorException(message);
		} catch (CouldNotCreateHttpConnectionToServerException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (ResponseWithErrorException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		} catch (CouldNotDecompressResponseException e) {
			BBLog.e(TAG, e.getMessage(), e);
			throw new MessageErrorException(e.getMessage());
		}
	}

	/**
	 * Enrolls the user in the virtual token using document data and login key and returns the
	 * parsed enrollment bean.
	 */
	public static BeanAdherirTokenVirtual adherirTokenVirtual(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException, IOException, OlvidoSimultaneoException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(ADHERIR_TOKEN_VIRTUAL)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

        try {
            // Handled like the debit-card calls, so callers only need to show the
            // MessageErrorException message.
            ServiceManager<BeanAdherirTokenVirtual> dbtServiceManager = new ServiceManager<BeanAdherirTokenVirtual>(request, new AdherirTokenVirtualParser(), ctx, "");
            dbtServiceManager.execute();
            BeanAdherirTokenVirtual beanAdherirTokenVirtual = dbtServiceManager.getResult();
            return beanAdherirTokenVirtual;
        } catch (MessageErrorException e) {
            throw e;
        } catch (JsonParseException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (JsonMappingException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (NetworkOutOfRangeException e) {
            BBLog.e(TAG, e.getMessage(), e);
            ExceptionConverter converter = new ExceptionConverter();
            String message = converter.getMessageByException(ctx, e);
            throw new MessageErrorException(message);
        } catch (CouldNotCreateHttpConnectionToServerException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (ResponseWithErrorException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        } catch (CouldNotDecompressResponseException e) {
            BBLog.e(TAG, e.getMessage(), e);
            throw new MessageErrorException(e.getMessage());
        }
    }

    /**
     * First phase of registration. It sends the first-phase marker and returns the server's
     * current registration data, wrapped in a RegistrarUsuarioPrimero that registrarUsuario2 later
     * reads from.
     */
    public static RegistrarUsuarioPrimero registrarUsuario1(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin) throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException, IOException, OlvidoSimultaneoException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(REGISTAR_USUARIO_SERVICE)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("tipoRegistroUsuario", CHANGE_BANELCO_PASSWORD_SERVICE_PRIMER_REGISTRO_PARAM)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

        // Left null until execute succeeds, since the failure path leaves the method by throwing.
        RegistrarUsuarioPrimero registrarUsuarioRs = null;

        // The manager is built outside the try. Only execute is covered, so only failures raised
        // during the call itself are translated below.
        ServiceManager<RegistrarUsuario> dbtServiceManager = new ServiceManager<RegistrarUsuario>(request, new RegistrarUsuarioPrimeroParser(), ctx, "");
        try {
            dbtServiceManager.execute();
        } catch (MessageErrorException e) {

			// A MessageErrorException from this endpoint carries a structured error. Its message
			// text is parsed into the data the OlvidoSimultaneoException holds, and the original
			// exception is kept as the cause.
			OlvidoSimultaneoErrorParser olvidoSimultaneoErrorParser = new OlvidoSimultaneoErrorParser();

			throw new OlvidoSimultaneoException(olvidoSimultaneoErrorParser.parse(e.getMessage()), e);

        }

		// Any other failure propagates as declared, so this point is reached only after a
		// successful execute.
		RegistrarUsuario result = dbtServiceManager.getResult();

		registrarUsuarioRs = new RegistrarUsuarioPrimero();
		registrarUsuarioRs.setRegistrarUsuario(result);


		return registrarUsuarioRs;

    }

    /**
     * Second phase of registration. It resubmits email, alias and the three question and answer
     * pairs taken from the first-phase result, plus the new password, with the second-phase
     * marker. registrarUsuarioPrimero must be non-null and hold at least three questions, or the
     * request cannot be built.
     */
    public static void registrarUsuario2(Context ctx, RegistrarUsuarioPrimero registrarUsuarioPrimero, String claveLogin, String nuevaClave, String tipoDocumento, String numeroDocumento) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		// The first-phase result is the source of email, alias and questions, so registrarUsuario1
		// or changeBanelcoPasswordAfterForgotPreviousOne must have run first.
		RegistrarUsuario registrarUsuario = registrarUsuarioPrimero.getRegistrarUsuario();
		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(REGISTAR_USUARIO_SERVICE)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("correo", registrarUsuario.getEmail())
						.addingParameter("nuevaClave", nuevaClave)
						.addingParameter("repeticionNuevaClave", nuevaClave)
						.addingParameter("alias", registrarUsuario.getAlias())
						.addingParameter("preguntaPredefinida1", registrarUsuario.getPreguntasSecretas()[0].getPreguntaPredefinida())
						.addingParameter("respuesta1", registrarUsuario.getPreguntasSecretas()[0].getRespuesta())
						.addingParameter("preguntaPredefinida2", registrarUsuario.getPreguntasSecretas()[1].getPreguntaPredefinida())
						.addingParameter("respuesta2", registrarUsuario.getPreguntasSecretas()[1].getRespuesta())
						.addingParameter("preguntaPredefinida3", registrarUsuario.getPreguntasSecretas()[2].getPreguntaPredefinida())
						.addingParameter("respuesta3", registrarUsuario.getPreguntasSecretas()[2].getRespuesta())
						.addingParameter("tipoRegistroUsuario", CHANGE_BANELCO_PASSWORD_SERVICE_SEGUNDO_REGISTRO_PARAM)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

		// The parsed response is not read; the method completes normally when execute throws
		// nothing, and every failure reaches the caller unchanged.
		ServiceManager<UsuarioRecuperado> dbtServiceManager = new ServiceManager<UsuarioRecuperado>(request,  new UsuarioRecuperadoParser(), ctx, "");
        dbtServiceManager.execute();
    }

	/**
	 * Registers a user who is not yet enrolled, sending document data, surname, alias and both
	 * password values to the same endpoint in either branch.
	 */
	public static void adherirUsuario(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin, String nuevaClave, String apellido, String alias) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		// The first branch runs only when both passwords are null. If either one is set, for
		// example claveLogin "x" and nuevaClave null, the else branch runs.
		if(claveLogin == null && nuevaClave == null){

			ServerRequest request2 = ServerRequest.createAServerRequest()
					.requestingOn(URL_SERVICE_REGISTRAR_USUARIO)
					.addingParameter("numeroDocumento", numeroDocumento)
					.addingParameter("tipoDocumento", tipoDocumento)
					.addingParameter("apellido", apellido)
					.addingParameter("alias", alias)
					.addingParameter("claveLogin", claveLogin)
					.addingParameter("nuevaClave", nuevaClave)
					.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
					.withinContext(ctx);

			// NullParser is used because no response data is needed; success means execute
			// returned without throwing.
			new ServiceManager<>(request2, new NullParser(), ctx, "").execute();

		}else{

			// Same endpoint and parameter names as the branch above, with the key parameters added
			// before surname and alias.
			ServerRequest request2 = ServerRequest.createAServerRequest()
					.requestingOn(URL_SERVICE_REGISTRAR_USUARIO)
					.addingParameter("numeroDocumento", numeroDocumento)
					.addingParameter("tipoDocumento", tipoDocumento)
					.addingParameter("claveLogin", claveLogin)
					.addingParameter("nuevaClave", nuevaClave)
					.addingParameter("apellido", apellido)
					.addingParameter("alias", alias)
					.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
					.withinContext(ctx);

			new ServiceManager<>(request2, new NullParser(), ctx, "").execute();

		}

    }

    /**
     * Changes the password, sending the current login key, the new key, surname and email. As with
     * the other void calls, a normal return is the only sign of success.
     */
    public static void changeBanelcoPwd(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin, String nuevaClave, String apellido, String correo) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(CHANGE_BANELCO_PASSWORD_SERVICE)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("nuevaClave", nuevaClave)
						.addingParameter("apellido", apellido)
						.addingParameter("correo", correo)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx)).withinContext(ctx);

        new ServiceManager<>(request, new NullParser(), ctx, "").execute();

    }

	/**
	 * Starts the forgotten-password reset. It sends the same first-phase request as
	 * registrarUsuario1 and wraps the result the same way. Unlike that method, a
	 * MessageErrorException propagates as is instead of becoming an OlvidoSimultaneoException.
	 */
	public static RegistrarUsuarioPrimero changeBanelcoPasswordAfterForgotPreviousOne(Context ctx, String tipoDocumento, String numeroDocumento, String claveLogin) throws OlvidoSimultaneoException, JsonParseException, JsonMappingException, IOException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(REGISTAR_USUARIO_SERVICE)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("tipoRegistroUsuario", CHANGE_BANELCO_PASSWORD_SERVICE_PRIMER_REGISTRO_PARAM)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

				// The returned object is the input resetUserNamePassworQuestionsAnswers expects
				// for the second phase.
				ServiceManager<RegistrarUsuario> dbtServiceManager = new ServiceManager<RegistrarUsuario>(request, new RegistrarUsuarioPrimeroParser(), ctx, "");
				dbtServiceManager.execute();

				RegistrarUsuario result = dbtServiceManager.getResult();

				final RegistrarUsuarioPrimero registrarUsuarioRs = new RegistrarUsuarioPrimero();
				registrarUsuarioRs.setRegistrarUsuario(result);


				return registrarUsuarioRs;
    }

	/**
	 * Asks the server whether the given alias can be used by this document holder and returns the
	 * parsed availability result.
	 */
	public static IsAliasAvailable verifyAlias(Context ctx, String tipoDocumento, String numeroDocumento, String alias) throws OlvidoSimultaneoException, JsonParseException, JsonMappingException, IOException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
							.requestingOn(URL_SERVICE_VERIFICAR_USUARIO)
							.addingParameter("alias", alias)
							.addingParameter("tipoDocumento", tipoDocumento)
							.addingParameter("numeroDocumento", numeroDocumento)
							.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
							.withinContext(ctx);


		// All failures propagate directly; nothing here logs or converts them.
		ServiceManager<IsAliasAvailable> dbtServiceManager = new ServiceManager<IsAliasAvailable>(request,  new AliasAvailableParser(), ctx, "");

		dbtServiceManager.execute();

		IsAliasAvailable result = dbtServiceManager.getResult();

		return result;
    }

	/**
	 * Second phase of the forgotten-password reset. It builds the same request as
	 * registrarUsuario2, but takes numeroDocumento before tipoDocumento in its argument list, so
	 * callers must keep that order.
	 */
	public static void resetUserNamePassworQuestionsAnswers(Context ctx, RegistrarUsuarioPrimero registrarUsuarioPrimero, String claveLogin, String nuevaClave, String numeroDocumento, String tipoDocumento) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
		RegistrarUsuario registrarUsuario = registrarUsuarioPrimero.getRegistrarUsuario();
		// Email, alias and the three question and answer pairs come from the first-phase result.
		// The new password goes in both nuevaClave and repeticionNuevaClave.
		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(REGISTAR_USUARIO_SERVICE)
						.addingParameter("claveLogin", claveLogin)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter("correo", registrarUsuario.getEmail())
						.addingParameter("nuevaClave", nuevaClave)
						.addingParameter("repeticionNuevaClave", nuevaClave)
						.addingParameter("alias", registrarUsuario.getAlias())
						.addingParameter("preguntaPredefinida1", registrarUsuario.getPreguntasSecretas()[0].getPreguntaPredefinida())
						.addingParameter("respuesta1", registrarUsuario.getPreguntasSecretas()[0].getRespuesta())
						.addingParameter("preguntaPredefinida2", registrarUsuario.getPreguntasSecretas()[1].getPreguntaPredefinida())
						.addingParameter("respuesta2", registrarUsuario.getPreguntasSecretas()[1].getRespuesta())
						.addingParameter("preguntaPredefinida3", registrarUsuario.getPreguntasSecretas()[2].getPreguntaPredefinida())
						.addingParameter("respuesta3", registrarUsuario.getPreguntasSecretas()[2].getRespuesta())
						.addingParameter("tipoRegistroUsuario", CHANGE_BANELCO_PASSWORD_SERVICE_SEGUNDO_REGISTRO_PARAM)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ctx))
						.withinContext(ctx);

		ServiceManager<UsuarioRecuperado> dbtServiceManager = new ServiceManager<UsuarioRecuperado>(request,  new UsuarioRecuperadoParser(), ctx, "");
        dbtServiceManager.execute();
    }

	/**
	 * Asks the server to send an email for the given name, recipient address and cuilKey.
	 */
	public static void enviarEmailTokenBanelco (Context context, String nombre, String emailTo, String cuilKey) throws MessageErrorException{

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(ENVIAR_EMAIL_TOKEN_BANELCO)
						.addingParameter("nombre", nombre)
						.addingParameter("emailTo", emailTo)
						.addingParameter("cuilKey", cuilKey)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context))
						.withinContext(context);

		// Only a MessageErrorException leaves this method. The transport and parsing failures
		// below are logged and the method then returns normally, so callers cannot tell them apart
		// from success.
		try {
			ServiceManager<?> dbtServiceManager = new ServiceManager<>(request,  new NullParser(), context, "");
			dbtServiceManager.execute();
		} catch (MessageErrorException e) {
			// Server-side message errors are the one case passed to the caller.
			throw e;
		} catch (JsonParseException e) {
			BBLog.e(TAG, e.getMessage(), e);
		} catch (JsonMappingException e) {
			BBLog.e(TAG, e.getMessage(), e);
		} catch (NetworkOutOfRangeException e) {
			BBLog.e(TAG, e.getMessage(), e);
		} catch (CouldNotCreateHttpConnectionToServerException e) {
			BBLog.e(TAG,e.getMessage(),e);
		} catch (ResponseWithErrorException e) {
			BBLog.e(TAG,e.getMessage(),e);
		} catch (CouldNotDecompressResponseException e) {
			BBLog.e(TAG,e.getMessage(),e);
		}

		// Reached on success and after any logged failure alike.
		return;
	}

	/**
	 * Checks whether the client with this document type and number is active and returns the
	 * server's answer. All failures propagate as declared.
	 */
	public static VerificarClienteActivoRs verificarClienteActivo(Context context, String tipoDocumento, String numeroDocumento) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {

		ServerRequest request = ServerRequest.createAServerRequest()
						.requestingOn(VERIFICAR_CLIENTE_ACTIVO)
						.addingParameter("numeroDocumento", numeroDocumento)
						.addingParameter("tipoDocumento", tipoDocumento)
						.addingParameter(DEVICE_ID, IDHManager.generateDeviceId(context)).withinContext(context);

        ServiceManager<VerificarClienteActivoRs> dbtServiceManager = new ServiceManager<VerificarClienteActivoRs>(request, new VerificarClienteActivoParser(), context, "");
        dbtServiceManager.execute();
        // The result is cast to the response type before returning; the manager is already typed
        // for VerificarClienteActivoRs.
        VerificarClienteActivoRs result = (VerificarClienteActivoRs)dbtServiceManager.getResult();

        return result;

    }
}
