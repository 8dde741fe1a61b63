package com.galtador.gemalto.securelog.internal;

import com.galtador.gemalto.securelog.SecureLog;
import com.galtador.gemalto.securelog.SecureLogLevel;

/** A named secure log that SecureLogManager writes to. */
public interface aa14 extends SecureLog {

    /** Names the log; its files are named after it. */
    void setName(String name);

    /** Sets the most characters of a message the log keeps, and the mark put where it cuts. */
    void setMaxMessageLength(int maxMessageLength, String cutMark);

    /** Writes a message with its level and tag (the first argument is the entry's prefix). */
    void write(String prefix, SecureLogLevel level, String tag, String message);
}
