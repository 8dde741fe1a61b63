/*
 * Request for generating a token and sending it by mail or SMS, identifying the person by document
 * type and number and carrying contact details, carrier, funcionalidad and delivery method. Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package ar.com.bp.token.modelo;

import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.MetodoEnvio;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class ProcesarTokenMailSmsRq extends ServiceRequestDto {

  private TipoDocumento tipoDocumento;
  
  private String numeroDocumento;
  
  private String nombreCompleto;
  
  private String email;
  
  private String numeroCelular;
  
  private CompaniaCelular companiaCelular;
  
  private String funcionalidad;
  
  private MetodoEnvio metodoEnvio;
  
}
