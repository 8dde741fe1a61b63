/*
 * Implements the security-question service by calling a remote broker. obtenerPreguntas builds a
 * MassiveSelectQuestionRequest from the customer's document data, sends it through
 * BrokerServiceCaller and turns each returned question into a PreguntaSeguridadDto.
 * validarRespuestas builds a VerifyAnswerRequest from the answers and maps the broker's result
 * flag. Both methods read the broker URL from the properties loader created in the constructor,
 * pass the channel and client id through, and rewrap broker failures as
 * PreguntaSeguridadServiceException. getInstance hands out one lazily created shared instance.
 */
package ar.com.bp.preguntaseguridad.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.PreguntaSeguridadDto;
import ar.com.bp.comun.modelo.RespuestaPreguntaSeguridadDto;
import ar.com.bp.preguntaseguridad.PreguntaSeguridadService;
import ar.com.bp.preguntaseguridad.PreguntaSeguridadServiceException;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRq;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRs;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRq;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRs;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;

import java.util.ArrayList;
import java.util.List;

import net.solsalio.cmm.services.massiveselectquestion.rq.v0.Country;
import net.solsalio.cmm.services.massiveselectquestion.rq.v0.Customer;
import net.solsalio.cmm.services.massiveselectquestion.rq.v0.IdentificationType;
import net.solsalio.cmm.services.massiveselectquestion.rq.v0.MassiveSelectQuestionRequest;
import net.solsalio.cmm.services.massiveselectquestion.rs.v0.MassiveSelectQuestionResponse;
import net.solsalio.cmm.services.massiveselectquestion.rs.v0.Question;
import net.solsalio.cmm.services.verifyanswer.rq.v0.Answer;
import net.solsalio.cmm.services.verifyanswer.rq.v0.Collection;
import net.solsalio.cmm.services.verifyanswer.rq.v0.VerifyAnswerRequest;
import net.solsalio.cmm.services.verifyanswer.rs.v0.VerifyAnswerResponse;

import org.apache.log4j.Logger;

public class PreguntaSeguridadServiceImplBroker extends PreguntaSeguridadService {

	private static final Logger LOG = Logger.getLogger(PreguntaSeguridadServiceImplBroker.class.getName());

	/**
	 * Filled lazily by getInstance; stays null until a construction succeeds.
	 */
	private static PreguntaSeguridadServiceImplBroker instance = null;

	private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

	/**
	 * The backend properties load here, so a PropertiesLoaderException stops construction and is
	 * handled in getInstance.
	 */
	public PreguntaSeguridadServiceImplBroker() throws PropertiesLoaderException {
		this.canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
	}

	/**
	 * Creates the shared instance on first use. If the properties cannot be loaded, it logs the
	 * error and returns null, and instance stays null so a later call tries again.
	 */
	public static PreguntaSeguridadService getInstance() {
		if (instance == null) {
			try {
				instance = new PreguntaSeguridadServiceImplBroker();
			}
			catch (PropertiesLoaderException e) {
				LOG.error("Error en PreguntaSeguridadService", e);
				e.printStackTrace();
				return null;
			}
		}
		return instance;
	}

	@Override
	public ObtenerPreguntasRs obtenerPreguntas(ObtenerPreguntasRq request) throws PreguntaSeguridadServiceException {

		// A new caller is made for each request. Because it is raw-typed, the response has to be
		// cast below.
		BrokerServiceCaller caller = new BrokerServiceCaller<>();

		MassiveSelectQuestionRequest rq = new MassiveSelectQuestionRequest();
		Customer customer = new Customer();
		customer.setIdentificationNumber(request.getNumeroDocumento());
		IdentificationType type = new IdentificationType();
		// The document type is sent as the value of its name(), so a null tipoDocumento throws a
		// NullPointerException here.
		type.setMnemonic(request.getTipoDocumento().name());
		customer.setIdentificationType(type);
		Country country = new Country();
		country.setMnemonic(request.getPais());
		customer.setResidenceCode(country);
		// The name is always the literal "customer" and is not taken from the request.
		customer.setName("customer");
		rq.setCustomer(customer);

		MassiveSelectQuestionResponse rs;
		try {
			// A BrokerServiceCallerException is printed and then rewrapped with its own message,
			// so callers see only PreguntaSeguridadServiceException.
			rs = (MassiveSelectQuestionResponse) caller.call(canalesBackendPropertiesLoader.getUrlBroker(), request.getCanal(), rq, request.getIdCliente());
		}
		catch (BrokerServiceCallerException e) {
			e.printStackTrace();
			throw new PreguntaSeguridadServiceException(e.getMessage(), e);
		}

		List<PreguntaSeguridadDto> preguntas = new ArrayList<PreguntaSeguridadDto>();

		// A null response, collection or question list gives an empty question list rather than an
		// error.
		if (rs != null && rs.getCollection() != null && rs.getCollection().getQuestion() != null) {
			for (Question q : rs.getCollection().getQuestion()) {
				PreguntaSeguridadDto pregunta = new PreguntaSeguridadDto();
				pregunta.setId(q.getMnemonic());
				// A missing shortDesc falls back to a built description. For example, mnemonic
				// "09" with no shortDesc becomes "Pregunta 09".
				if (q.getShortDesc() != null) {
					pregunta.setDescripcion(q.getShortDesc());
				}
				else {
					pregunta.setDescripcion("Pregunta " + q.getMnemonic());
				}

				preguntas.add(pregunta);

			}
		}

		return new ObtenerPreguntasRs(preguntas);
	}

	@Override
	public ValidarRespuestasRs validarRespuestas(ValidarRespuestasRq request) throws PreguntaSeguridadServiceException {

		BrokerServiceCaller caller = new BrokerServiceCaller<>();

		VerifyAnswerRequest rq = new VerifyAnswerRequest();
		// The verify-answer service has its own Customer, IdentificationType and Question classes,
		// hence the fully qualified names. Unlike the question lookup, this request sends no
		// residence country.
		net.solsalio.cmm.services.verifyanswer.rq.v0.Customer customer = new net.solsalio.cmm.services.verifyanswer.rq.v0.Customer();
		customer.setIdentificationNumber(request.getNumeroDocumento());
		net.solsalio.cmm.services.verifyanswer.rq.v0.IdentificationType type = new net.solsalio.cmm.services.verifyanswer.rq.v0.IdentificationType();
		type.setMnemonic(request.getTipoDocumento().name());
		customer.setIdentificationType(type);
		customer.setName("customer");

		rq.setCustomer(customer);
		Collection collection = new Collection();
		// Each answer becomes one Answer keyed by its question mnemonic. A null answer list throws
		// a NullPointerException in this loop.
		for (RespuestaPreguntaSeguridadDto respuesta : request.getRespuestas()) {

			Answer answer = new Answer();
			net.solsalio.cmm.services.verifyanswer.rq.v0.Question question = new net.solsalio.cmm.services.verifyanswer.rq.v0.Question();
			question.setMnemonic(respuesta.getPreguntaId());
			answer.setQuestion(question);
			// A true answer is sent as "S" and a false one as "N".
			answer.setValue(respuesta.isRespuestaBoolean() ? "S" : "N");
			collection.getAnswer().add(answer);
		}

		collection.setName("answers");
		rq.setCollection(collection);

		VerifyAnswerResponse rs;
		try {
			rs = (VerifyAnswerResponse) caller.call(canalesBackendPropertiesLoader.getUrlBroker(), request.getCanal(), rq, request.getIdCliente());
		}
		catch (BrokerServiceCallerException e) {
			e.printStackTrace();
			throw new PreguntaSeguridadServiceException(e.getMessage(), e);
		}

		// A non-null response gives its result through getGeneric().getResult().isValue(); a null
		// response counts as a failed validation.
		if (rs != null) {
			return new ValidarRespuestasRs(rs.getGeneric().getResult().isValue());
		}
		else {
			return new ValidarRespuestasRs(false);
		}

	}

}
