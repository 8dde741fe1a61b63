/*
 * Request envelope that pairs the client identification with the channel.
 */
package ar.com.bp.comun.modelo.req;

import ar.com.bp.comun.modelo.Canal;

import lombok.Data;

@Data
public class ServiceRequestDto {
    private IdClienteDto idCliente;
    private Canal canal;
}
