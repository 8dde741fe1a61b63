/*
 * Identifies one account by currency, branch, account number, subaccount and account type; Lombok
 * @Data generates getters, setters, equals, hashCode and toString.
 */
package ar.com.bp.cuenta.modelo;

import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class IdCuentaDto {
	
	private TipoMoneda tipoMoneda;
	private String sucursal;
	private BigDecimal numeroCuenta;
	private int subcuenta;
	private TipoCuenta tipoCuenta;
}
