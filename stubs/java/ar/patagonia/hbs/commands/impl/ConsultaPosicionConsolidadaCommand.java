// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.request.ConsultaPosicionConsolidadaRequest;
import ar.patagonia.hbs.beans.response.ConsultaPosicionConsolidadaResponse;
import ar.patagonia.hbs.commands.interfaces.IConsultaPosicionConsolidadaCommand;

import java.util.ArrayList;

import net.solsalio.hbs.commands.exceptions.BusinessException;

/** Accounts and debit cards of a document; a document with no customer gives empty lists. */
public class ConsultaPosicionConsolidadaCommand extends AbstractCommand<ConsultaPosicionConsolidadaRequest>
        implements IConsultaPosicionConsolidadaCommand {

    public ConsultaPosicionConsolidadaCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        super(core, usuario, idDispositivo, sessionId);
    }

    @Override
    public void setRequestData(ConsultaPosicionConsolidadaRequest request) {
        request(request);
    }

    @Override
    protected Object run(ConsultaPosicionConsolidadaRequest rq) throws BusinessException {
        if (rq.getTipoDocumento() == null || rq.getNumeroDocumento() == null) {
            throw new BusinessException("POS-01", "Tipo o numero de documento no informado.");
        }
        HbsCore.Cliente c = core.buscarPorDocumento(rq.getTipoDocumento(), rq.getNumeroDocumento());
        ConsultaPosicionConsolidadaResponse rs = new ConsultaPosicionConsolidadaResponse();
        rs.setCuentas(c != null ? new ArrayList<>(c.cuentas) : new ArrayList<>());
        rs.setTarjetasDebito(c != null ? new ArrayList<>(c.tarjetasDebito) : new ArrayList<>());
        return rs;
    }
}
