/*
 * Groups card, debit account, client and rate; the primitive rate defaults to 0.0.
 */
package ar.com.bp.tarjetaCredito.modelo;

import lombok.Data;

@Data
public class PagarTarjetaCreditoRequestDto {

    TarjetaCreditoDto tarjetaCreditoDto;

    CuentaDto cuentaADebitar;

    ClienteDto clienteDto;

    double cotizacion;

}
