/*
 * Contract for fetching a customer's security questions and checking the customer's answers. The
 * broker and dummy subclasses implement it, and both report failure with
 * PreguntaSeguridadServiceException.
 */
package ar.com.bp.preguntaseguridad;

import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRq;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRs;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRq;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRs;

public abstract class PreguntaSeguridadService {

	public abstract ObtenerPreguntasRs obtenerPreguntas(ObtenerPreguntasRq request) throws PreguntaSeguridadServiceException;

	public abstract ValidarRespuestasRs validarRespuestas(ValidarRespuestasRq request) throws PreguntaSeguridadServiceException;

}
