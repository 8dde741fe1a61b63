/*
 * Lombok data holder for an amount and a Joda expiry date-time.
 */
package ar.com.bp.extraccionesSinTarjeta.modelo;

import lombok.Data;
import org.joda.time.LocalDateTime;

@Data
public class MandatoDto {
	private double monto;
	private LocalDateTime fechaVencimiento;
}
