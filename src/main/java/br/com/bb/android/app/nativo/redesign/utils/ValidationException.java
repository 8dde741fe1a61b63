/*
 * Checked exception that carries only a message string.
 */
package br.com.bb.android.app.nativo.redesign.utils;

import java.io.Serializable;

public class ValidationException extends Exception implements Serializable {
    public ValidationException(String message) {
        super(message);
    }
}
