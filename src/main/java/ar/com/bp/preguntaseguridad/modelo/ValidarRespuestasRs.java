/*
 * Holds only a boolean verification result, written by XStream under the ValidarRespuestasRs
 * element.
 */
package ar.com.bp.preguntaseguridad.modelo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.Data;

/**
 * Objeto de salida para el servicio
 */
@Data
@XStreamAlias("ValidarRespuestasRs")
public class ValidarRespuestasRs {
  private boolean verificado;

  public ValidarRespuestasRs(boolean verificado) {
    this.setVerificado(verificado);
  }
}
