// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.commands;

import java.util.Calendar;

import net.solsalio.hbs.commands.exceptions.IllegalCommandStateException;
import net.solsalio.hbs.commands.logging.exceptions.LoggingException;
import net.solsalio.hbs.exceptions.HBSException;

/**
 * One call to HBS. Each implementation also has a public setRequestData(its request bean), which
 * callers find by reflection. Order: setRequestData, logStartChannel, execute, logEndChannel.
 */
public interface HBSCommand {

    void logStartChannel(Calendar start) throws IllegalCommandStateException, LoggingException;

    void execute() throws HBSException;

    void logEndChannel(Calendar end) throws IllegalCommandStateException, LoggingException;

    ResponseMessage getResponseMessage();
}
