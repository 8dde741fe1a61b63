// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.request.EnvioMailRequest;
import ar.patagonia.hbs.commands.interfaces.IEnvioMailCommand;

import net.solsalio.hbs.commands.exceptions.BusinessException;

/** Puts the mail in the outbox; an address without user@domain.tld is refused. */
public class EnvioMailCommand extends AbstractCommand<EnvioMailRequest> implements IEnvioMailCommand {

    public EnvioMailCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        super(core, usuario, idDispositivo, sessionId);
    }

    @Override
    public void setRequestData(EnvioMailRequest request) {
        request(request);
    }

    @Override
    protected Object run(EnvioMailRequest rq) throws BusinessException {
        if (rq.getTo() == null || !rq.getTo().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BusinessException("MAIL-01", "Direccion de correo invalida: " + rq.getTo());
        }
        if (rq.getMessageBody() == null || rq.getMessageBody().isEmpty()) {
            throw new BusinessException("MAIL-02", "El mensaje no tiene cuerpo.");
        }
        core.getCorreosEnviados().add(rq);
        return Boolean.TRUE;
    }
}
