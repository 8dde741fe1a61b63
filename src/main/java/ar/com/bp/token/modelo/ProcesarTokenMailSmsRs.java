/*
 * Response wrapping the processed token, built through the Lombok all-arguments constructor.
 */
package ar.com.bp.token.modelo;

import ar.com.bp.comun.modelo.TokenDto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProcesarTokenMailSmsRs {

  private TokenDto token;
  
}
