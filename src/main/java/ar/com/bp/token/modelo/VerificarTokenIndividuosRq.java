/*
 * Request to verify a token for an individual, identified by document type and number, with the
 * token to check in tokenDto; Lombok @Data supplies accessors.
 */
package ar.com.bp.token.modelo;

import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.TokenDto;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;

import lombok.Data;

@Data
public class VerificarTokenIndividuosRq extends ServiceRequestDto {

  private TipoDocumento tipoDocumento;
  
  private String numeroDocumento;
  
  private TokenDto tokenDto;
  
}
