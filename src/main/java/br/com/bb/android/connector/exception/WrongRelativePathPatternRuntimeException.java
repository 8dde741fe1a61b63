/*
 * Unchecked exception with a fixed message describing the expected relative path pattern, keeping
 * the given cause.
 */
package br.com.bb.android.connector.exception;

public class WrongRelativePathPatternRuntimeException extends
        RuntimeException {

    private static final long serialVersionUID = 5717406227062406307L;

    public WrongRelativePathPatternRuntimeException(String message, Throwable cause) {
        super("The relative path {1} requested isn't in conformation within the pattern <path>/<path>/<path>?<query_string>", cause);

    }

}
