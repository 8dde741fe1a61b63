package com.galtador.gemalto.d1;

/**
 * Configuration parameters of one part of the card SDK (core, card, D1 Pay), built by ConfigParams
 * and handed to D1Task.configure.
 */
public abstract class D1Params {

    public enum Type {
        CORE,
        CARD,
        D1PAY
    }

    private final Type type;

    protected D1Params(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
