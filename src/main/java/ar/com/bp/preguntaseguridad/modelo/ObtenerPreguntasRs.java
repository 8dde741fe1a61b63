/*
 * Wraps a list of security question objects as the service response, with an XStream alias naming
 * its XML element.
 */
package ar.com.bp.preguntaseguridad.modelo;

import ar.com.bp.comun.modelo.PreguntaSeguridadDto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

import lombok.Data;

/**
 * Objeto de salida para el servicio
 */
@XStreamAlias("ObtenerPreguntasRs")
@Data
public class ObtenerPreguntasRs {
  @JsonProperty("preguntas")
  private List<PreguntaSeguridadDto> preguntas;

  /**
   * Keeps the passed list reference itself rather than a copy.
   */
  public ObtenerPreguntasRs(List<PreguntaSeguridadDto> preguntas) {
    this.preguntas = preguntas;
  }
}
