/*
 * Checked exception that carries only a message from backend failures.
 */
package ar.com.bp.cuenta;

public class CuentaServiceException extends Exception {

    public CuentaServiceException(String msg) {
        super(msg);
    }
}
