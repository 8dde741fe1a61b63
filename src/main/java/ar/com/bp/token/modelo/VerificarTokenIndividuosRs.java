/*
 * Holds the boolean outcome of a token verification, set through the Lombok all-arguments
 * constructor.
 */
package ar.com.bp.token.modelo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class VerificarTokenIndividuosRs {

  private boolean resultado;
  
}
