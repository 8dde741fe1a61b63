// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import ar.patagonia.hbs.commands.enums.TipoCuenta;
import ar.patagonia.hbs.commands.enums.TipoMoneda;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class Cuenta {
    private TipoCuenta tipoCuenta;
    private TipoMoneda idMoneda;
    private Integer sucursal;
    private BigDecimal numeroCuenta;
    private Integer subCuenta;
    private BigDecimal saldo;
    private List<Movimiento> movimientos;
}
