// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;

import ar.patagonia.hbs.commands.enums.TipoDocumento;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class Productos {
    private TipoDocumento tipoDocumento;
    private BigDecimal numeroDocumento;
    private Integer pais;
    private String correoElectronico;
    private String nombre;
    private Boolean esEmpleado;
    private String tipoCliente;
    private Boolean esMenor;
    private List<Cuenta> cuentas;
    private List<TarjetaCredito> tarjetasCredito;
}
