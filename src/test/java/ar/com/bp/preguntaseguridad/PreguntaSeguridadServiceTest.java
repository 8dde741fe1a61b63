/*
 * Lists a client's security questions through the broker, validates sets of answers, and checks
 * the error codes that the broker and the dummy return. The same request object is reused with new
 * answer lists between calls.
 */
package ar.com.bp.preguntaseguridad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.RespuestaPreguntaSeguridadDto;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRq;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRs;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRq;

import java.util.Arrays;

import org.junit.Test;

public class PreguntaSeguridadServiceTest {

	/**
	 * Builds a yes/no answer for one question id.
	 */
	private static RespuestaPreguntaSeguridadDto respuesta(String id, boolean si) {
		RespuestaPreguntaSeguridadDto r = new RespuestaPreguntaSeguridadDto();
		r.setPreguntaId(id);
		r.setRespuestaBoolean(si);
		return r;
	}

	@Test
	public void listaPreguntasYValidaRespuestasHastaQueElBrokerLasBloquea() throws Exception {
		BrokerDePrueba.iniciar();
		PreguntaSeguridadService servicio = ServiciosFactory.getPreguntaSeguridadService(null);

		ObtenerPreguntasRq obtener = BrokerDePrueba.rq(new ObtenerPreguntasRq(), "20123456");
		obtener.setTipoDocumento(TipoDocumento.DNI);
		obtener.setNumeroDocumento("20123456");
		// The country is set as well as the document on the request that lists the questions.
		obtener.setPais("ARG");
		ObtenerPreguntasRs preguntas = servicio.obtenerPreguntas(obtener);
		assertEquals(2, preguntas.getPreguntas().size());
		assertEquals("P01", preguntas.getPreguntas().get(0).getId());

		ValidarRespuestasRq validar = BrokerDePrueba.rq(new ValidarRespuestasRq(), "20123456");
		validar.setTipoDocumento(TipoDocumento.DNI);
		validar.setNumeroDocumento("20123456");
		validar.setRespuestas(Arrays.asList(respuesta("P01", true), respuesta("P02", false)));
		// P01 yes and P02 no passes; answering yes to both is not verified, yet it does not throw.
		assertTrue(servicio.validarRespuestas(validar).isVerificado());
		validar.setRespuestas(Arrays.asList(respuesta("P01", true), respuesta("P02", true)));
		assertFalse(servicio.validarRespuestas(validar).isVerificado());

		// P99 is not one of this client's questions, so the broker rejects the request with
		// PRE-02.
		validar.setRespuestas(Arrays.asList(respuesta("P99", true)));
		try {
			servicio.validarRespuestas(validar);
			fail("la pregunta no es del cliente");
		} catch (PreguntaSeguridadServiceException e) {
			assertEquals("PRE-02", e.getError().getErrorCode());
		}

		try {
			// The dummy implementation does not use the broker, and two negative answers make it
			// throw BLOCKED_QUESTIONS.
			ServiciosFactory.getPreguntaSeguridadService(ServiciosFactory.IMPLEMENTACION_DUMMY).validarRespuestas(validarDummy());
			fail("el dummy rechaza dos respuestas negativas");
		} catch (PreguntaSeguridadServiceException e) {
			assertEquals("BLOCKED_QUESTIONS", e.getError().getErrorCode());
		}
	}

	/**
	 * Sets only the caller id and the answers, with no document type or number; the dummy takes
	 * question ids 09 and 18.
	 */
	private static ValidarRespuestasRq validarDummy() {
		ValidarRespuestasRq rq = BrokerDePrueba.rq(new ValidarRespuestasRq(), "20123456");
		rq.setRespuestas(Arrays.asList(respuesta("09", false), respuesta("18", false)));
		return rq;
	}
}
