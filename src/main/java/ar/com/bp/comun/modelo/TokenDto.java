/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these three strings.
 */
package ar.com.bp.comun.modelo;

import lombok.Data;

@Data
public class TokenDto {
    private String semilla;
    private String prefijo;
    private String valor;
}
