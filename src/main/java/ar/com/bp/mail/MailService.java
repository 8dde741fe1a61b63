/*
 * Declares how mail is sent for an identified client, with recipient, sender, subject and content,
 * failing with MailServiceException.
 */
package ar.com.bp.mail;

import ar.com.bp.comun.modelo.req.IdClienteDto;

public abstract class MailService {

    public abstract void enviar(IdClienteDto idCliente, String to, String from, String subject, String contenido) throws MailServiceException;

}
