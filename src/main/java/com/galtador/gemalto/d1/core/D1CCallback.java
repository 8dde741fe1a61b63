package com.galtador.gemalto.d1.core;

/**
 * The card SDK core's asynchronous answer: one value on success, or the error.
 */
public interface D1CCallback<T> {

    void onSuccess(T result);

    void onError(D1CException exception);
}
