/*
 * Lombok data holder for a returned key string and an int id.
 */
package ar.com.bp.extraccionesSinTarjeta.modelo;

import lombok.Data;

@Data
public class MandatoRespDto {
	private String clave;
	private int id;
}
