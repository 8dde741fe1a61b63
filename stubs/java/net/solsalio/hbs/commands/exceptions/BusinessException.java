// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.commands.exceptions;

import net.solsalio.hbs.exceptions.HBSException;

/** A refusal by the bank's rules, with the code the back end gives it. */
public class BusinessException extends HBSException {
    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
