/*
 * Carries the input of a simulation: an operation type, a quote and an amount, with Lombok
 * accessors.
 */
package ar.com.bp.monedaextranjera.modelo;

import lombok.Data;

@Data
public class SimulacionCompraVentaMonedaExtranjeraReqDto {

    private TipoOperacionMonedaExtranjera tipoOperacion;
    private double cotizacion;
    private double monto;


}
