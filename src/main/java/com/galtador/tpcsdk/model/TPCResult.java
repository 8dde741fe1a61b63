package com.galtador.tpcsdk.model;

/** The result a TPCSDKListener receives. */
public interface TPCResult<T> {

    T getResult();
}
