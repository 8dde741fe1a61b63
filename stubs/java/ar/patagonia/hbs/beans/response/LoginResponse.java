// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.response;

import ar.patagonia.hbs.beans.common.DatosDUC;
import ar.patagonia.hbs.beans.common.DatosBanelco;
import ar.patagonia.hbs.beans.common.DatosUsuario;
import ar.patagonia.hbs.beans.common.Productos;

import lombok.Data;

@Data
public class LoginResponse {
    private DatosDUC datosDUC;
    private Productos productos;
    private DatosBanelco datosBanelco;
    private DatosUsuario datosUsuario;
}
