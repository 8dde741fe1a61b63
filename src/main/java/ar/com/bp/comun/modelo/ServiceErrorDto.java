/*
 * Error code and message pair; Lombok @Data generates accessors, equals and toString.
 */
package ar.com.bp.comun.modelo;

import lombok.Data;

@Data public class ServiceErrorDto { private String errorCode; private String errorMessage; }
