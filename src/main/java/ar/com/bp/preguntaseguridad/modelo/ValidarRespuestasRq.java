/*
 * Carries the submitted security question answers together with the document type, number and
 * country, on top of the shared service request fields.
 */
package ar.com.bp.preguntaseguridad.modelo;

import ar.com.bp.comun.modelo.RespuestaPreguntaSeguridadDto;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import java.util.List;

import lombok.Data;

/**
 * Objeto de entrada para el servicio
 */
@Data
public class ValidarRespuestasRq extends ServiceRequestDto {

  private List<RespuestaPreguntaSeguridadDto> respuestas;
  private TipoDocumento tipoDocumento;
  private String numeroDocumento;
  private String pais;

}
