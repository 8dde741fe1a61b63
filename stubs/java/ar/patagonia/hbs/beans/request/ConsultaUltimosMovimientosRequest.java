// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.request;

import ar.patagonia.hbs.commands.enums.TipoCuenta;
import ar.patagonia.hbs.commands.enums.TipoMoneda;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ConsultaUltimosMovimientosRequest {
    private TipoMoneda idMoneda;
    private TipoCuenta tipoCuenta;
    private Integer sucursal;
    private BigDecimal numeroCuenta;
    private Integer subCuenta;
    private Date fechaDesde;
    private Date fechaHasta;
}
