package com.galtador.gemalto.d1.core;

/**
 * Something that holds sensitive data (a card number, a PIN, key bytes) and can clear it.
 */
public interface D1CWipeable {

    void wipe();
}
