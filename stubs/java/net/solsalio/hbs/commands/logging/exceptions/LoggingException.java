// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.commands.logging.exceptions;

import net.solsalio.hbs.exceptions.HBSException;

public class LoggingException extends HBSException {
    public LoggingException(String message) {
        super(message);
    }
}
