/*
 * Client data for a payment: identity, document type, country and the personal email used as the
 * notification address, with Lombok accessors.
 */
package ar.com.bp.tarjetaCredito.modelo;

import ar.com.bp.comun.modelo.Pais;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.req.IdClienteDto;

import lombok.Data;

@Data
public class ClienteDto {
    private IdClienteDto idCliente;
    private TipoDocumento tipoDocumento;
    private Pais pais;
    private String emailPersonal;
}
