// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;

import lombok.Data;

@Data
public class DatosBanelco {
    private String numeroDocumento;
    private TipoDocumentoBanelco tipoDocumento;
}
