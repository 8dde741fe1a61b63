/*
 * Identifies an account by type, branch, number and subaccount.
 */
package ar.com.bp.comun.modelo.req;

import ar.com.bp.cuenta.modelo.TipoCuenta;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CuentaDto {
    private TipoCuenta tipo;
    private int sucursal;
    /**
     * The number is a BigDecimal, while branch and subaccount are ints that default to 0.
     */
    private BigDecimal numero;
    private int subcuenta;
}
