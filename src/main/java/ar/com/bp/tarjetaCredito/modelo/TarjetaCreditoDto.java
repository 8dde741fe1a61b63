/*
 * Lombok data holder for a card's brand, card and account numbers, and amounts due in pesos and
 * dollars.
 */
package ar.com.bp.tarjetaCredito.modelo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TarjetaCreditoDto {
	private MarcaTarjeta marca;
	private long numeroTarjeta;
	private long numeroCuenta;
	private BigDecimal montoTotalAPagarEnPesos;
	private BigDecimal montoTotalAPagarEnDolares;
}
