/*
 * Identifies a client by document type and number.
 */
package ar.com.bp.comun.modelo.req;

import ar.com.bp.comun.modelo.TipoDocumento;

import lombok.Data;

@Data
public class ClienteDto {
    TipoDocumento tipoDocumento;
    /**
     * An int, so an unset number is 0.
     */
    int numeroDocumento;
}
