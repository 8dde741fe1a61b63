// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands;

import ar.patagonia.hbs.commands.impl.AltaMandatoCommand;
import ar.patagonia.hbs.commands.impl.ConsultaPosicionConsolidadaCommand;
import ar.patagonia.hbs.commands.impl.ConsultaUltimosMovimientosCommand;
import ar.patagonia.hbs.commands.impl.EnvioMailCommand;
import ar.patagonia.hbs.commands.impl.HbsCore;
import ar.patagonia.hbs.commands.impl.LoginCommand;
import ar.patagonia.hbs.commands.interfaces.IAltaMandatoCommand;
import ar.patagonia.hbs.commands.interfaces.IConsultaPosicionConsolidadaCommand;
import ar.patagonia.hbs.commands.interfaces.IConsultaUltimosMovimientosCommand;
import ar.patagonia.hbs.commands.interfaces.IEnvioMailCommand;
import ar.patagonia.hbs.commands.interfaces.ILoginCommand;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

/** Creates each command bound to a user, a device and a session; all three are required. */
public class CommandFactory {

    private static final CommandFactory INSTANCE = new CommandFactory();

    private final HbsCore core = HbsCore.getInstance();

    public static CommandFactory getInstance() {
        return INSTANCE;
    }

    private void validar(String usuario, String idDispositivo, String sessionId) throws CommandCreationException {
        if (usuario == null || usuario.isEmpty() || idDispositivo == null || idDispositivo.isEmpty() || sessionId == null
                || sessionId.isEmpty()) {
            throw new CommandCreationException("No se puede crear el comando sin usuario, dispositivo y sesion.");
        }
    }

    public ILoginCommand getLoginCommand(String usuario, String idDispositivo, String sessionId) throws CommandCreationException {
        validar(usuario, idDispositivo, sessionId);
        return new LoginCommand(core, usuario, idDispositivo, sessionId);
    }

    public IEnvioMailCommand getEnvioMailCommand(String usuario, String idDispositivo, String sessionId) throws CommandCreationException {
        validar(usuario, idDispositivo, sessionId);
        return new EnvioMailCommand(core, usuario, idDispositivo, sessionId);
    }

    public IConsultaUltimosMovimientosCommand getConsultaUltimosMovimientosCommand(String usuario, String idDispositivo,
            String sessionId) throws CommandCreationException {
        validar(usuario, idDispositivo, sessionId);
        return new ConsultaUltimosMovimientosCommand(core, usuario, idDispositivo, sessionId);
    }

    public IConsultaPosicionConsolidadaCommand getConsultaPosicionConsolidadaCommand(String usuario, String idDispositivo,
            String sessionId) throws CommandCreationException {
        validar(usuario, idDispositivo, sessionId);
        return new ConsultaPosicionConsolidadaCommand(core, usuario, idDispositivo, sessionId);
    }

    public IAltaMandatoCommand getAltaMandatoCommand(String usuario, String idDispositivo, String sessionId)
            throws CommandCreationException {
        validar(usuario, idDispositivo, sessionId);
        return new AltaMandatoCommand(core, usuario, idDispositivo, sessionId);
    }
}
