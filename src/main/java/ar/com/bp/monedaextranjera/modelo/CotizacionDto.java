/*
 * Holds six double quotes, a Venta and a Compra value each for dollar, euro and real, with Lombok
 * @Data generating the accessors, equals, hashCode and toString.
 */
package ar.com.bp.monedaextranjera.modelo;

import lombok.Data;

@Data
public class CotizacionDto {
    private double dolarVenta;
    private double dolarCompra;
    private double euroVenta;
    private double euroCompra;
    private double realVenta;
    private double realCompra;
}
