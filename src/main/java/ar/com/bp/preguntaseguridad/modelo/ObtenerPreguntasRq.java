/*
 * Carries the country and the identity document type and number, on top of the shared service
 * request fields.
 */
package ar.com.bp.preguntaseguridad.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

/**
 * Objeto de entrada para el servicio
 */
@Data
public class ObtenerPreguntasRq extends ServiceRequestDto {
  private String pais;
  private TipoDocumento tipoDocumento;
  private String numeroDocumento;
}
