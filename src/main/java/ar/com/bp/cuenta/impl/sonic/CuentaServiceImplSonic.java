/*
 * Fetches an account's recent movements through the HBS connector: it builds a request from the
 * account id and date range, obtains a command from the command factory for the client's session,
 * executes it, and maps each returned movement to MovimientoCuentaDto. Command creation and
 * execution errors are printed and rethrown as CuentaServiceException carrying the message.
 * Instances come from getInstance, which also serves the broker implementation's movement queries.
 */
package ar.com.bp.cuenta.impl.sonic;

import ar.com.bp.HBSConnector;
import ar.com.bp.MainHBSException;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.modelo.resp.CuentaDto;
import ar.com.bp.cuenta.CuentaService;
import ar.com.bp.cuenta.CuentaServiceException;
import ar.com.bp.cuenta.modelo.ClienteDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.MovimientoCuentaDto;
import ar.com.bp.utils.fecha.FechaUtils;
import ar.patagonia.hbs.beans.common.Movimiento;
import ar.patagonia.hbs.beans.request.ConsultaUltimosMovimientosRequest;
import ar.patagonia.hbs.beans.response.ConsultaUltimosMovimientosResponse;
import ar.patagonia.hbs.commands.CommandFactory;
import ar.patagonia.hbs.commands.interfaces.IConsultaUltimosMovimientosCommand;

import java.util.LinkedList;
import java.util.List;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

import org.joda.time.LocalDate;

public class CuentaServiceImplSonic extends CuentaService {

    private static CuentaService instance;

    /**
     * Taken from HBSConnector's singleton when this object is built, and used for every execute
     * call.
     */
    private HBSConnector hbsConnector = HBSConnector.getInstance();

    @Override
    public List<CuentaDto> getCuentas(IdClienteDto idCliente, ClienteDto cliente) throws CuentaServiceException {
        return null;
    }

    @Override
    public List<MovimientoCuentaDto> getUltimosMovimientos(IdClienteDto idCliente, IdCuentaDto idCuenta, LocalDate fechaDesde, LocalDate fechaHasta) throws CuentaServiceException {
        ConsultaUltimosMovimientosRequest request = new ConsultaUltimosMovimientosRequest();

        TipoCuentaMapper cuentaMapper = new TipoCuentaMapper();

        TipoMonedaMapper tipoMonedaMapper = new TipoMonedaMapper();
        // Currency and type go through the mappers; a value missing from their maps sets null on
        // the request.
        request.setIdMoneda(tipoMonedaMapper.aTipoMonedaSonic(idCuenta.getTipoMoneda()));

        request.setTipoCuenta(cuentaMapper.aTipoCuentaSonic(idCuenta.getTipoCuenta()));

        request.setSucursal(new Integer(idCuenta.getSucursal()));
        request.setNumeroCuenta(idCuenta.getNumeroCuenta());
        request.setSubCuenta(new Integer(idCuenta.getSubcuenta()));

        // Both bounds are converted by FechaUtils.toDate before going on the request.
        request.setFechaDesde(FechaUtils.toDate(fechaDesde));
        request.setFechaHasta(FechaUtils.toDate(fechaHasta));

        IConsultaUltimosMovimientosCommand command;
        try {
            // The command is tied to the client's document number, device id and session id, so it
            // is requested on each call with that client's values.
            command = CommandFactory.getInstance().getConsultaUltimosMovimientosCommand(idCliente.getNroDoc(), idCliente.getIdDispositivo(), idCliente.getSessionId());
        } catch (CommandCreationException e) {
            e.printStackTrace();
            throw new CuentaServiceException(e.getMessage());
        }

        ConsultaUltimosMovimientosResponse response;
        try {
            // The response is cast from the connector's generic result; its movement list is
            // mapped in the order the backend returns it.
            response = (ConsultaUltimosMovimientosResponse) hbsConnector.execute(command, request, ConsultaUltimosMovimientosRequest.class);
        } catch (MainHBSException e) {
            e.printStackTrace();
            throw new CuentaServiceException(e.getMessage());
        }

        return mapMovimientosSonicAMovimientos(response.getMovimientos());
    }

    /**
     * Creates the single instance on first use and returns the same one afterwards.
     */
    public static CuentaService getInstance() {
        if (instance == null) {
            instance = new CuentaServiceImplSonic();
        }

        return instance;
    }

    private List<MovimientoCuentaDto> mapMovimientosSonicAMovimientos(List<Movimiento> movimientosSonic) {
        List<MovimientoCuentaDto> resultado = new LinkedList<>();

        for (Movimiento m : movimientosSonic) {
            resultado.add(mapMovimientoSonicAMovimiento(m));
        }

        return resultado;
    }

    private MovimientoCuentaDto mapMovimientoSonicAMovimiento(Movimiento m) {
        MovimientoCuentaDto r = new MovimientoCuentaDto();

        // Only the code, short description, date and amount are copied; the amount becomes a
        // double through doubleValue.
        r.setCodigo(Integer.valueOf(m.getCodigoMovimiento()));
        r.setDescripcion(m.getDescripcionCorta());
        r.setFecha(FechaUtils.toLocalDate(m.getFecha()));
        r.setImporte(m.getImporte().doubleValue());

        return r;
    }
}
