/*
 * Lombok data holder for a debit card that carries only the card number, stored as a long.
 */
package ar.com.bp.posicionConsolidada.modelo;

import lombok.Data;

@Data
public class TarjetaDebitoDto {

	private long numero;
}
