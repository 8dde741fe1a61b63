/*
 * Domain card brands; MarcaTarjetaMapper converts them to broker brands.
 */
package ar.com.bp.tarjetaCredito.modelo;

public enum MarcaTarjeta {

    VISA("VISA"),
    MASTERCARD("MASTERCARD");

    private String name;

    private MarcaTarjeta(String name) {
        this.name = name;
    }

}
