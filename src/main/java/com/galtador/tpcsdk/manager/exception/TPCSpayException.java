/*
 * Checked exception that carries a status code and a reason code with its message; both are boxed
 * Integers, so either may be null.
 */
package com.galtador.tpcsdk.manager.exception;

public class TPCSpayException extends Exception {

    private Integer spayStatusCode;
    private Integer spayReasonCode;

    public TPCSpayException(Integer statusCode, Integer reasonCode , String message) {
        super(message);
        this.spayStatusCode = statusCode;
        this.spayReasonCode = reasonCode;
    }

    public Integer getSpayStatusCode() {
        return spayStatusCode;
    }

    public Integer getSpayReasonCode() {
        return spayReasonCode;
    }

}
