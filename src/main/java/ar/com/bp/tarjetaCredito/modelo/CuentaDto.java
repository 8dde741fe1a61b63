/*
 * Debit account for a payment: branch, type, number, currency, subaccount and amount to debit,
 * with Lombok-generated accessors and equality.
 */
package ar.com.bp.tarjetaCredito.modelo;

import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CuentaDto {

    private int sucursal;
    private TipoCuenta tipoCuenta;
    private int numeroCuenta;
    private TipoMoneda moneda;
    private int subcuenta;
    private BigDecimal importeADebitar;

}
