// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.commands.exceptions;

import net.solsalio.hbs.exceptions.HBSException;

public class IllegalCommandStateException extends HBSException {
    public IllegalCommandStateException(String message) {
        super(message);
    }
}
