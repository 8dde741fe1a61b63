// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import ar.patagonia.hbs.commands.enums.TipoTarjetaDatos;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class TarjetaCredito {
    private TipoTarjetaDatos tipoTarjetaCredito;
    private long numeroTarjeta;
    private BigDecimal numeroCuenta;
    private BigDecimal saldoPesos;
    private BigDecimal saldoDolares;
}
