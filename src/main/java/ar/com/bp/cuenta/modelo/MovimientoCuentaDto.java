/*
 * Describes one account movement by code, description, Joda calendar date and amount, with
 * Lombok-generated accessors.
 */
package ar.com.bp.cuenta.modelo;

import lombok.Data;
import org.joda.time.LocalDate;

@Data
public class MovimientoCuentaDto {
	
	private int codigo;
	private String descripcion;
	private LocalDate fecha;
	private double importe;
	
}
