// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.response;

import ar.patagonia.hbs.beans.common.Movimiento;
import java.util.List;

import lombok.Data;

@Data
public class ConsultaUltimosMovimientosResponse {
    private List<Movimiento> movimientos;
}
