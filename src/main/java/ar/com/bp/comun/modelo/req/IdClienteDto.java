/*
 * Holds the client's document number, device and session ids as strings.
 */
package ar.com.bp.comun.modelo.req;

import lombok.Data;

@Data
public class IdClienteDto {
    String nroDoc;
    String idDispositivo;
    String sessionId;
}
