package br.com.bb.android.protocols.results;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

/**
 * Result of the Async call to server.
 * 
 * <p>Includes a error and the result of the operation as String.</p>
 * 
 *
 */
public class AsyncResultString implements AsyncResult<String> {

    /** Error of the async operation. */
    private AsyncError error;

    /** Result of the async operation. */
    private String result;

    /**
     * Main Constructor of the object.
     * 
     * @param result Result of the async operation
     * @param error Error that can be returned by the async call
     */
    public AsyncResultString(final String result, final AsyncError error) {
        super();
        this.error = error;
        this.result = result;
    }

    /**
     * True whenever an error was given, even alongside a result; with both null this reads as a
     * success with no text.
     */
    @Override
    public boolean containsError() {
        return this.error != null;
    }

    @Override
    public AsyncError getError() {
        return this.error;
    }

    @Override
    public String getResult() {
        return this.result;
    }

}
