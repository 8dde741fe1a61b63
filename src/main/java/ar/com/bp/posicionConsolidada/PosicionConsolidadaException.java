/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package ar.com.bp.posicionConsolidada;

public class PosicionConsolidadaException extends Exception {
    public PosicionConsolidadaException(String message) {
        super(message);
    }
}
