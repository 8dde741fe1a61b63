/*
 * Checked exception for card payment failures, always carrying a broker call exception as its
 * cause.
 */
package ar.com.bp.tarjetaCredito;

import ar.com.bp.BrokerServiceCallerException;

public class TarjetaServiceException extends Exception {

    public TarjetaServiceException(String message, BrokerServiceCallerException e) {
        super(message, e);
    }
}
