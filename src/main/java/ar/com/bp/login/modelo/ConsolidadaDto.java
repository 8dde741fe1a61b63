package ar.com.bp.login.modelo;

import lombok.Data;

/**
 * DTO que contiene los datos de la información consolidada.
 */
@Data
public class ConsolidadaDto {

}
