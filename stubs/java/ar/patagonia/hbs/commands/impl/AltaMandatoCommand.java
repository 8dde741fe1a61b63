// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.common.Cuenta;
import ar.patagonia.hbs.beans.request.AltaMandatoRequest;
import ar.patagonia.hbs.beans.response.AltaMandatoResponse;
import ar.patagonia.hbs.commands.enums.TipoCuenta;
import ar.patagonia.hbs.commands.enums.TipoMoneda;
import ar.patagonia.hbs.commands.interfaces.IAltaMandatoCommand;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import net.solsalio.hbs.commands.exceptions.BusinessException;

/**
 * Takes a cash-without-card order: the ordering customer's peso account (Banelco type code 11 =
 * savings, 01 = current) is debited by the amount, which must be a positive multiple of 100 within
 * the balance, and the order gets a number.
 */
public class AltaMandatoCommand extends AbstractCommand<AltaMandatoRequest> implements IAltaMandatoCommand {

    public AltaMandatoCommand(HbsCore core, String usuario, String idDispositivo, String sessionId) {
        super(core, usuario, idDispositivo, sessionId);
    }

    @Override
    public void setRequestData(AltaMandatoRequest request) {
        request(request);
    }

    @Override
    protected Object run(AltaMandatoRequest rq) throws BusinessException {
        HbsCore.Cliente c = core.buscarPorDocumento(rq.getNumeroDocumentoMandatario());
        if (c == null) {
            throw new BusinessException("MAN-01", "El mandatario no es cliente del banco.");
        }
        TipoCuenta tipo = "11".equals(rq.getTipoCuenta()) ? TipoCuenta.CAJA_DE_AHORRO
                : "01".equals(rq.getTipoCuenta()) ? TipoCuenta.CUENTA_CORRIENTE : null;
        Cuenta cuenta = null;
        for (Cuenta k : c.cuentas) {
            if (k.getTipoCuenta() == tipo && k.getIdMoneda() == TipoMoneda.PESOS && k.getSucursal().equals(rq.getSucursal())
                    && k.getNumeroCuenta().compareTo(rq.getNumeroCuenta()) == 0 && k.getSubCuenta().equals(rq.getSubCuenta())) {
                cuenta = k;
            }
        }
        if (cuenta == null) {
            throw new BusinessException("MAN-02", "Cuenta en pesos inexistente para el mandatario.");
        }
        if (rq.getNumeroDocumentoBeneficiario() == null || rq.getTipoDocumentoBeneficiario() == null) {
            throw new BusinessException("MAN-03", "Beneficiario no informado.");
        }
        BigDecimal monto = rq.getMonto();
        if (monto == null || monto.signum() <= 0 || monto.remainder(new BigDecimal(100)).signum() != 0) {
            throw new BusinessException("MAN-04", "El importe debe ser multiplo de 100.");
        }
        if (rq.getFechaVencimiento() == null || !rq.getFechaVencimiento().after(new Date())) {
            throw new BusinessException("MAN-05", "La fecha de vencimiento debe ser futura.");
        }
        int id;
        synchronized (cuenta) {
            if (cuenta.getSaldo().compareTo(monto) < 0) {
                throw new BusinessException("MAN-06", "Saldo insuficiente.");
            }
            cuenta.setSaldo(cuenta.getSaldo().subtract(monto));
            id = core.nuevoMandato();
            Calendar hoy = Calendar.getInstance();
            HbsCore.movimiento(cuenta, "480", "EXTRACCION SIN TARJETA " + id,
                    HbsCore.fecha(hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH)), monto.negate().toPlainString());
        }
        AltaMandatoResponse rs = new AltaMandatoResponse();
        rs.setIdMandato(id);
        return rs;
    }
}
