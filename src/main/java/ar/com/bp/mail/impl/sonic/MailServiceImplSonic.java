/*
 * Sends an HTML email through the HBS connector. enviar builds a send-mail command bound to the
 * client's document number, device id and session id. It fills an EnvioMailRequest with sender
 * name, subject, recipient and a body built by armarCuerpoCorreo, then passes command and request
 * to the connector. Callers share one lazily created instance, whose connector is fetched once
 * when that instance is built. A failure in command creation or in execution is printed and
 * rethrown as MailServiceException, which keeps only the original message.
 */
package ar.com.bp.mail.impl.sonic;

import ar.com.bp.HBSConnector;
import ar.com.bp.MainHBSException;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.mail.MailService;
import ar.com.bp.mail.MailServiceException;
import ar.patagonia.hbs.beans.request.EnvioMailRequest;
import ar.patagonia.hbs.commands.CommandFactory;
import ar.patagonia.hbs.commands.interfaces.IEnvioMailCommand;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

public class MailServiceImplSonic extends MailService {
    /**
     * Holds the single instance returned by getInstance; it stays null until the first call
     * creates it.
     */
    private static MailServiceImplSonic instance;
    /**
     * Fetched once, when the instance is constructed, and used by every later enviar call.
     */
    private HBSConnector hbsConnector = HBSConnector.getInstance();
    
    public static MailServiceImplSonic getInstance() {
        if (instance == null) {
            instance = new MailServiceImplSonic();
        }
        return instance;
    }

    @Override
    public void enviar(IdClienteDto idCliente, String to, String from, String subject, String contenido) throws MailServiceException {
        // Declared outside the first try so the second block can use it; if creation fails, the
        // method exits before the variable is read.
        IEnvioMailCommand opCrearEnvioMailCommand = null;
        try {
            // The command is bound to the caller's identity, with document number, device id and
            // session id all taken from idCliente, so idCliente must not be null.
            opCrearEnvioMailCommand = CommandFactory.getInstance().getEnvioMailCommand(idCliente.getNroDoc(), idCliente.getIdDispositivo(), idCliente.getSessionId());
        } catch (CommandCreationException e) {
            e.printStackTrace();
            throw new MailServiceException(e.getMessage());
        }
        try {
            EnvioMailRequest  req = new EnvioMailRequest();
            // The raw contenido is wrapped in the fixed HTML template before it becomes the
            // message body.
            req.setMessageBody(armarCuerpoCorreo(contenido));
            req.setFromName(from);
            req.setMessageSubject(subject);
            req.setMessageSubject(subject);
            req.setTo(to);
            
            // Any value returned by execute is ignored; the caller sees a failure only when a
            // MainHBSException is turned into MailServiceException.
            hbsConnector.execute(opCrearEnvioMailCommand, req, EnvioMailRequest.class);
        } catch (MainHBSException e) {
            e.printStackTrace();
            throw new MailServiceException(e.getMessage());
        }
    }

    /**
     * Builds the body by placing contenido, unchanged, in the first cell of a fixed table. Later
     * rows add a notice that the mail is not a receipt, an invitation to the entity's website, a
     * signature, and warnings never to reveal keys and not to reply to the sending address.
     * Nothing is escaped, so markup in contenido becomes part of the HTML, and a null contenido
     * appears as the text null.
     */
    private String armarCuerpoCorreo(String contenido) {
        return "<html>" + "<head>" + "</head>" + "<body bgcolor=\"#B3C8D9\">" + "<table bgcolor=\"#FFFFFF\" width=\"80%\" align=\"center\">" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">" + contenido + "</font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\"><p/></font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">Este mail no es válido como comprobante de la operación realizada.</font>" + "</td>" + "</tr>" + "<tr>" 
                + "<td>" + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\"><hr/></font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\"></font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">Ingrese a www.entidaddemo.example y comience a recibir y disfrutar de exclusivos beneficios.</font>"
                + "</td>" + "</tr>" + "<tr>" + "<td>" + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\"><p/></font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">Cordialmente,</font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">Entidad Demo</font>" + "</td>" + "</tr>" + "<tr>" + "<td>"
                + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\"><p/></font>" + "</td>" + "</tr>" + "<tr>" + "<td>" + "<font color=\"#0C2E72\" face=\"Arial\" size=\"2em\">" +
                		  "<div><b>Recuerde que Entidad Demo nunca le solicitará que revele sus claves</b> por ningún medio. Si Usted recibe un e-mail o un llamado telefónico solicitándole sus claves personales, no lo responda. Nunca revele sus claves, datos personales o números de cuentas bancarias bajo ningún concepto.</div>" + 
                		  "<div>Le comunicamos que esta dirección de mail se genera automáticamente y es utilizada solamente a los efectos informativos. Por tal razón, le solicitamos no utilice esta dirección para realizar consultas.</div>" + 
                		"</font>" + "</td>" + "</tr>" + "</table>" + "</body>" + "</html>";
    }
}
