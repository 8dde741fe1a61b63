// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.request;

import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;

import lombok.Data;

@Data
public class LoginRequest {
    private String datosTerminal;
    private TipoDocumentoBanelco tipoDocumento;
    private boolean salteaModuloUsuario;
    private String usuario;
    private String pin;
}
