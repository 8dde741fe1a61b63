// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.common.Cuenta;
import ar.patagonia.hbs.beans.common.Movimiento;
import ar.patagonia.hbs.beans.request.ConsultaUltimosMovimientosRequest;
import ar.patagonia.hbs.beans.response.ConsultaUltimosMovimientosResponse;
import ar.patagonia.hbs.commands.interfaces.IConsultaUltimosMovimientosCommand;

import java.util.ArrayList;
import java.util.List;

import net.solsalio.hbs.commands.exceptions.BusinessException;

/** Movements of one of the session user's accounts, between two dates (both included). */
public class ConsultaUltimosMovimientosCommand extends AbstractCommand<ConsultaUltimosMovimientosRequest>
        implements IConsultaUltimosMovimientosCommand {

    public ConsultaUltimosMovimientosCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        super(core, usuario, idDispositivo, sessionId);
    }

    @Override
    public void setRequestData(ConsultaUltimosMovimientosRequest request) {
        request(request);
    }

    @Override
    protected Object run(ConsultaUltimosMovimientosRequest rq) throws BusinessException {
        HbsCore.Cliente c = core.buscarPorUsuario(usuario);
        Cuenta cuenta = null;
        for (Cuenta k : c != null ? c.cuentas : new ArrayList<Cuenta>()) {
            if (k.getTipoCuenta() == rq.getTipoCuenta() && k.getIdMoneda() == rq.getIdMoneda()
                    && k.getSucursal().equals(rq.getSucursal()) && k.getNumeroCuenta().compareTo(rq.getNumeroCuenta()) == 0
                    && k.getSubCuenta().equals(rq.getSubCuenta())) {
                cuenta = k;
            }
        }
        if (cuenta == null) {
            throw new BusinessException("MOV-01", "La cuenta no pertenece al cliente.");
        }
        if (rq.getFechaDesde() != null && rq.getFechaHasta() != null && rq.getFechaDesde().after(rq.getFechaHasta())) {
            throw new BusinessException("MOV-02", "La fecha desde es posterior a la fecha hasta.");
        }
        List<Movimiento> movimientos = new ArrayList<>();
        for (Movimiento m : cuenta.getMovimientos()) {
            boolean desde = rq.getFechaDesde() == null || !m.getFecha().before(rq.getFechaDesde());
            boolean hasta = rq.getFechaHasta() == null || !m.getFecha().after(rq.getFechaHasta());
            if (desde && hasta) {
                movimientos.add(m);
            }
        }
        ConsultaUltimosMovimientosResponse rs = new ConsultaUltimosMovimientosResponse();
        rs.setMovimientos(movimientos);
        return rs;
    }
}
