/*
 * Defines the account operations each backend implements: listing a client's accounts, and
 * fetching the movements of one account between two dates, with failures surfacing as
 * CuentaServiceException.
 */
package ar.com.bp.cuenta;

import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.modelo.resp.CuentaDto;
import ar.com.bp.cuenta.modelo.ClienteDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.MovimientoCuentaDto;

import java.util.List;

import org.joda.time.LocalDate;

public abstract class CuentaService {
    public abstract List<CuentaDto> getCuentas(IdClienteDto idCliente, ClienteDto cliente) throws CuentaServiceException;

    /**
     * The two dates bound the query window sent to the backend.
     */
    public abstract List<MovimientoCuentaDto> getUltimosMovimientos(IdClienteDto idCliente, IdCuentaDto idCuentaDto,
                                                                    LocalDate fechaDesde, LocalDate fechaHasta) throws CuentaServiceException;
}
