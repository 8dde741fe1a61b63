// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.exceptions;

/** Base of every failure an HBS command reports. */
public class HBSException extends Exception {
    public HBSException(String message) {
        super(message);
    }
}
