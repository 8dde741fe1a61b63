/*
 * Carries a single double amount as a simulation result, with Lombok accessors.
 */
package ar.com.bp.monedaextranjera.modelo;

import lombok.Data;

@Data
public class SimulacionCompraVentaMonedaExtranjeraRespDto {

    private double monto;
}
