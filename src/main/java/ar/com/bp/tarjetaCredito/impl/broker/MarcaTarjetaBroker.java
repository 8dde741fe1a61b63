/*
 * Card brand values in the form the broker request expects.
 */
package ar.com.bp.tarjetaCredito.impl.broker;

public enum MarcaTarjetaBroker {

    VISA("VISA"),
    MASTER("MASTER");

    private String name;

    private MarcaTarjetaBroker(String name) {
        this.name = name;
    }
}
