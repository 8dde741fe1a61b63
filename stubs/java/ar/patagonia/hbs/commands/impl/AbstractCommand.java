// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import java.util.Calendar;

import net.solsalio.hbs.commands.HBSCommand;
import net.solsalio.hbs.commands.ResponseMessage;
import net.solsalio.hbs.commands.exceptions.IllegalCommandStateException;
import net.solsalio.hbs.exceptions.HBSException;

/**
 * Common life cycle of a command: request data, start log, execute, end log. Each command is bound
 * to the user, device and session it was created for, and runs against the HBS core.
 */
public abstract class AbstractCommand<REQ> implements HBSCommand {

    protected final HbsCore core;
    protected final String usuario;
    protected final String idDispositivo;
    protected final String sessionId;
    protected REQ request;
    private Calendar inicio;
    private Calendar fin;
    private ResponseMessage responseMessage;

    protected AbstractCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        this.core = core;
        this.usuario = usuario;
        this.idDispositivo = idDispositivo;
        this.sessionId = sessionId;
    }

    protected void request(REQ request) {
        this.request = request;
    }

    @Override
    public void logStartChannel(Calendar start) throws IllegalCommandStateException {
        if (request == null) {
            throw new IllegalCommandStateException("El comando no tiene datos de request");
        }
        if (inicio != null) {
            throw new IllegalCommandStateException("El comando ya fue iniciado");
        }
        inicio = start;
        core.log(getClass().getSimpleName() + " inicio usuario=" + usuario + " dispositivo=" + idDispositivo + " sesion=" + sessionId);
    }

    @Override
    public void execute() throws HBSException {
        if (inicio == null) {
            throw new IllegalCommandStateException("El comando no fue iniciado");
        }
        responseMessage = new ResponseMessage(run(request));
    }

    @Override
    public void logEndChannel(Calendar end) throws IllegalCommandStateException {
        if (inicio == null || fin != null) {
            throw new IllegalCommandStateException("Fin de canal sin inicio");
        }
        fin = end;
        core.log(getClass().getSimpleName() + " fin " + (end.getTimeInMillis() - inicio.getTimeInMillis()) + " ms");
    }

    @Override
    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    protected abstract Object run(REQ request) throws HBSException;
}
