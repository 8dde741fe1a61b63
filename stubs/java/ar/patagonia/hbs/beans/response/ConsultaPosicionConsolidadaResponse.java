// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.response;

import ar.patagonia.hbs.beans.common.Cuenta;
import ar.patagonia.hbs.beans.common.TarjetaDebito;
import java.util.List;

import lombok.Data;

@Data
public class ConsultaPosicionConsolidadaResponse {
    private List<Cuenta> cuentas;
    private List<TarjetaDebito> tarjetasDebito;
}
