/*
 * Lombok @Data bean carrying one account's type, currency, branch, number, subaccount and balance
 * back from the account services.
 */
package ar.com.bp.comun.modelo.resp;

import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CuentaDto {
    private TipoCuenta tipo;
    private TipoMoneda tipoMoneda;
    private int sucursal;
    private BigDecimal numero;
    private int subcuenta;

    private double saldo;
}
