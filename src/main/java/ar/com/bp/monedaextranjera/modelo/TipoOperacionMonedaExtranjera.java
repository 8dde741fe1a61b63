/*
 * Lists the two operation kinds, COMPRA and VENTA, each storing a string equal to its constant
 * name.
 */
package ar.com.bp.monedaextranjera.modelo;

public enum  TipoOperacionMonedaExtranjera {
    COMPRA("COMPRA"), VENTA("VENTA");

    private String tipoOperacion;

    private TipoOperacionMonedaExtranjera(String nombre) {
        this.tipoOperacion = nombre;
    }

}
