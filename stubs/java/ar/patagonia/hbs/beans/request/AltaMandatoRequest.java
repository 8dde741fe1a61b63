// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.request;

import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class AltaMandatoRequest {
    private TipoDocumentoBanelco tipoDocumentoMandatario;
    private String numeroDocumentoMandatario;
    private String tipoCuenta;
    private Integer sucursal;
    private BigDecimal numeroCuenta;
    private Integer subCuenta;
    private BigDecimal monto;
    private Date fechaVencimiento;
    private TipoDocumentoBanelco tipoDocumentoBeneficiario;
    private String numeroDocumentoBeneficiario;
    private String emailBeneficiario;
}
