// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.interfaces;

import ar.patagonia.hbs.beans.request.LoginRequest;

import net.solsalio.hbs.commands.HBSCommand;

public interface ILoginCommand extends HBSCommand {

    void setRequestData(LoginRequest request);
}
