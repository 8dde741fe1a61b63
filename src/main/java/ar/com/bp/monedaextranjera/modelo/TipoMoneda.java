/*
 * Lists four currency codes, each storing a string equal to its constant name.
 */
package ar.com.bp.monedaextranjera.modelo;

public enum TipoMoneda {
    USD("USD"),
    EUR("EUR"),
    BRL("BRL"),
    ARS("ARS");

    private String name;

    private TipoMoneda(String name) {
        this.name = name;
    }
}
