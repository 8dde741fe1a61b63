/*
 * Implements the security-question service with fixed data and no broker call. It returns three
 * hard-coded questions and decides validation from the first two answers only, raising
 * broker-style errors when the answers are wrong. As in the broker version, getInstance hands out
 * a lazily created shared instance, and the constructor still loads the backend properties.
 */
package ar.com.bp.preguntaseguridad.impl.dummy;

import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.PreguntaSeguridadDto;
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

import net.solsalio.cmm.services.errors.v1.Errors;

import org.apache.log4j.Logger;

public class PreguntaSeguridadServiceImplDummy extends PreguntaSeguridadService {

	private static final Logger LOG = Logger.getLogger(PreguntaSeguridadServiceImplDummy.class.getName());

	private static PreguntaSeguridadServiceImplDummy instance = null;

	private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

	public PreguntaSeguridadServiceImplDummy() throws PropertiesLoaderException {
		this.canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
	}

	/**
	 * Returns the shared instance, or logs and returns null if the properties cannot be loaded.
	 * After a null result instance stays unset, so the next call tries again.
	 */
	public static PreguntaSeguridadService getInstance() {
		if (instance == null) {
			try {
				instance = new PreguntaSeguridadServiceImplDummy();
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

		// A missing document number is the only input rejected, and this exception has no cause.
		if (request.getNumeroDocumento() == null) {
			throw new PreguntaSeguridadServiceException("No se ingreso numero de documento", null);
		}
		// Every call returns the same three questions, ids "09", "18" and "16" in that order,
		// whatever the document.
		List<PreguntaSeguridadDto> preguntas = new ArrayList<>();
		PreguntaSeguridadDto pregunta = new PreguntaSeguridadDto();
		pregunta.setId("09");
		pregunta.setDescripcion("Posee un plazo fijo vigente?");
		preguntas.add(pregunta);

		PreguntaSeguridadDto pregunta2 = new PreguntaSeguridadDto();
		pregunta2.setId("18");
		pregunta2.setDescripcion("Posee un prestamo personal vigente?");
		preguntas.add(pregunta2);
		
		PreguntaSeguridadDto pregunta3 = new PreguntaSeguridadDto();
		pregunta3.setId("16");
		pregunta3.setDescripcion("Posee caja de seguridad vigente?");
		preguntas.add(pregunta3);

		

		return new ObtenerPreguntasRs(preguntas);
	}

	@Override
	public ValidarRespuestasRs validarRespuestas(ValidarRespuestasRq request) throws PreguntaSeguridadServiceException {

		// A null answer list counts as a failed validation, not an error.
		if (request.getRespuestas() != null) {

			// Only the first two answers are read, so the list must hold at least two entries;
			// true and true validates.
			if (request.getRespuestas().get(0).isRespuestaBoolean() && request.getRespuestas().get(1).isRespuestaBoolean()) {
				return new ValidarRespuestasRs(true);
			}
			else
				if (!request.getRespuestas().get(0).isRespuestaBoolean() && !request.getRespuestas().get(1).isRespuestaBoolean()) {
					Errors errors = new Errors();
					net.solsalio.cmm.services.errors.v1.Error e = new net.solsalio.cmm.services.errors.v1.Error();
					e.setCmmCode("BLOCKED_QUESTIONS");
					e.setCmmMsg("Se bloquearon las preguntas");
					errors.getError().add(e);
					BrokerServiceCallerException brokerException = new BrokerServiceCallerException("Preguntas bloqueadas", errors);
					throw new PreguntaSeguridadServiceException("Respuestas incorrectas", brokerException);

				}
				else {
					Errors errors = new Errors();
					net.solsalio.cmm.services.errors.v1.Error e = new net.solsalio.cmm.services.errors.v1.Error();
					e.setCmmCode("BAD_ANSWERS");
					e.setCmmMsg("Respuesta incorrecta");
					errors.getError().add(e);
					BrokerServiceCallerException brokerException = new BrokerServiceCallerException("Respuestas incorrectas", errors);
					throw new PreguntaSeguridadServiceException("Respuestas incorrectas", brokerException);

				}
		}
		else {
			// With no answers at all, validation fails quietly instead of throwing.
			return new ValidarRespuestasRs(false);
		}

	}

}
