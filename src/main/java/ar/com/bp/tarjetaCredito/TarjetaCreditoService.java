/*
 * Declares the credit-card payment contract: a single operation that pays a card from a debit
 * account for a client over a channel, with an optional exchange rate.
 */
package ar.com.bp.tarjetaCredito;

import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.tarjetaCredito.modelo.ClienteDto;
import ar.com.bp.tarjetaCredito.modelo.CuentaDto;
import ar.com.bp.tarjetaCredito.modelo.PagoTarjetaCreditoDto;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;

public abstract class TarjetaCreditoService {

    public abstract PagoTarjetaCreditoDto pagarTarjeta(Canal canal, TarjetaCreditoDto tarjetaCreditoDto, CuentaDto cuentaADebitar,
                                                       ClienteDto clienteDto, Double cotizacion) throws TarjetaServiceException;

}
