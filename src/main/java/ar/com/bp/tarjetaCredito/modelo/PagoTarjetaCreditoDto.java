/*
 * Lombok-generated data holder for a payment's result code, description and reference number.
 */
package ar.com.bp.tarjetaCredito.modelo;

import lombok.Data;

@Data
public class PagoTarjetaCreditoDto {

	private String codigoResultado;
	private String descripcionResultado;
	private String numeroReferencia;
}
