// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class Movimiento {
    private String codigoMovimiento;
    private String descripcionCorta;
    private Date fecha;
    private BigDecimal importe;
}
