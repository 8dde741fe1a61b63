// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DatosUsuario {
    private String alias;
    private Boolean aceptaTyC;
    private Date ultimoAcceso;
    private List<PreguntaSecreta> preguntasSecretas;
}
