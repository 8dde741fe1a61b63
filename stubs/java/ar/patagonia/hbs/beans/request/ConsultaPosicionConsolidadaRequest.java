// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.request;

import ar.patagonia.hbs.commands.enums.TipoDocumento;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class ConsultaPosicionConsolidadaRequest {
    private TipoDocumento tipoDocumento;
    private BigDecimal numeroDocumento;
}
