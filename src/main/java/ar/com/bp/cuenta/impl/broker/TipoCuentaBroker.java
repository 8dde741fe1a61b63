/*
 * Account kinds as named on the broker side, each storing its own name.
 */
package ar.com.bp.cuenta.impl.broker;

public enum TipoCuentaBroker {
    SAVING_ACCOUNT("SAVING_ACCOUNT"),
    CURRENT_ACCOUNT("CURRENT_ACCOUNT");


    private String name;

    TipoCuentaBroker(String name) {
        this.name = name;
    }
}
