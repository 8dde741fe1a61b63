package com.galtador.gemalto.securelog;

/** Levels of the card SDK's secure log. */
public enum SecureLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL
}
