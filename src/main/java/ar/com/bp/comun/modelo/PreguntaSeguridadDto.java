/*
 * Security question holding an id and a description; Lombok @Data generates its accessors.
 */
package ar.com.bp.comun.modelo;

import lombok.Data;

@Data public class PreguntaSeguridadDto { private String id; private String descripcion; }
