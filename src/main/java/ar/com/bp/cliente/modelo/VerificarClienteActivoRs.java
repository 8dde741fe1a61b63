/*
 * Response that wraps the ClienteDto from a client check. Jackson writes it under the key
 * "cliente", and XStream uses the element name VerificarClienteActivoRs.
 */
package ar.com.bp.cliente.modelo;

import ar.com.bp.comun.modelo.ClienteDto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@lombok.NoArgsConstructor
@XStreamAlias("VerificarClienteActivoRs")
public class VerificarClienteActivoRs {

	@JsonProperty("cliente")
	private ClienteDto cliente;

	/**
	 * True only when the client and its usuario are both present; a missing client gives false
	 * instead of a NullPointerException.
	 */
	public boolean tieneUsuarioHB() {
		return this.cliente != null && this.cliente.getUsuario() != null;
	}

}
