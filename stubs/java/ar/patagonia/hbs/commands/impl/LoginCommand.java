// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.common.DatosBanelco;
import ar.patagonia.hbs.beans.common.DatosDUC;
import ar.patagonia.hbs.beans.common.DatosUsuario;
import ar.patagonia.hbs.beans.common.Productos;
import ar.patagonia.hbs.beans.request.LoginRequest;
import ar.patagonia.hbs.beans.response.LoginResponse;
import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;
import ar.patagonia.hbs.commands.interfaces.ILoginCommand;

import java.util.ArrayList;
import java.util.Date;

import net.solsalio.hbs.commands.exceptions.BusinessException;
import net.solsalio.hbs.commands.exceptions.CommandExecutionException;

/** Checks user and PIN; three wrong PINs block the user. Answers the customer's products. */
public class LoginCommand extends AbstractCommand<LoginRequest> implements ILoginCommand {

    public LoginCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        super(core, usuario, idDispositivo, sessionId);
    }

    @Override
    public void setRequestData(LoginRequest request) {
        request(request);
    }

    @Override
    protected Object run(LoginRequest rq) throws CommandExecutionException, BusinessException {
        if (rq.getPin() == null || rq.getPin().length() < 4 || rq.getPin().length() > 8) {
            throw new CommandExecutionException("Longitud de contraseña incorrecta");
        }
        HbsCore.Cliente c = core.buscarPorUsuario(rq.getUsuario());
        if (c == null) {
            throw new BusinessException("LOG-01", "Usuario o clave incorrectos.");
        }
        synchronized (c) {
            if (c.intentosFallidos >= HbsCore.MAX_INTENTOS) {
                throw new BusinessException("LOG-02", "Usuario bloqueado por reiterados intentos fallidos.");
            }
            if (!c.pin.equals(rq.getPin())) {
                c.intentosFallidos++;
                throw new BusinessException("LOG-01", "Usuario o clave incorrectos.");
            }
            c.intentosFallidos = 0;
        }
        LoginResponse rs = new LoginResponse();
        DatosDUC duc = new DatosDUC();
        duc.setNsbtMode(core.getNsbtMode());
        duc.setNombre(c.nombre.toUpperCase());
        rs.setDatosDUC(duc);
        Productos p = new Productos();
        p.setTipoDocumento(c.tipoDocumento);
        p.setNumeroDocumento(c.numeroDocumento);
        p.setPais(80);
        p.setCorreoElectronico(c.email);
        p.setNombre(c.nombre);
        p.setEsEmpleado(c.empleado);
        p.setTipoCliente("GENERAL");
        p.setEsMenor(c.menor);
        p.setCuentas(new ArrayList<>(c.cuentas));
        p.setTarjetasCredito(new ArrayList<>(c.tarjetasCredito));
        rs.setProductos(p);
        DatosBanelco banelco = new DatosBanelco();
        banelco.setTipoDocumento(rq.getTipoDocumento() != null ? rq.getTipoDocumento() : TipoDocumentoBanelco.DNI);
        banelco.setNumeroDocumento(c.numeroDocumento.toPlainString());
        rs.setDatosBanelco(banelco);
        DatosUsuario du = new DatosUsuario();
        du.setAlias(c.alias);
        du.setAceptaTyC(c.aceptaTyC);
        du.setUltimoAcceso(c.ultimoAcceso);
        du.setPreguntasSecretas(new ArrayList<>(c.preguntas));
        rs.setDatosUsuario(du);
        c.ultimoAcceso = new Date();
        return rs;
    }
}
