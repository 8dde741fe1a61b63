package com.galtador.gemalto.securelog;

import java.io.File;
import java.util.List;

/** The card SDK's secure log (D1Task.getSecureLog). */
public interface SecureLog {

    void setLevel(SecureLogLevel level);

    List<File> getFiles();

    void deleteFiles();
}
