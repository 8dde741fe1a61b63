package br.com.bb.android.protocols.results;

import android.graphics.Bitmap;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

/**
 * Result of the Async call to server. Includes a error and the result of the operation as 
 * Bitmap.
 * 
 * 
 *
 */
public class AsyncResultBitmap  implements AsyncResult{

    /** Error of the async operation. */
    private AsyncError error;

    /** Result of the async operation. */
    private Bitmap result;
    
    /**
     * Main Constructor of the object.
     * 
     * @param result
     *            Result of the async operation
     * @param error
     *            Error that can be returned by the async call
     */
    public AsyncResultBitmap(final Bitmap result, final AsyncError error) {
        super();
        this.error = error;
        this.result = result;
    }

    /**
     * Depends only on the error, so a result given together with an error still reports an error.
     */
    @Override
    public boolean containsError() {
        return this.error != null;
    }

    @Override
    public AsyncError getError() {
        return this.error;
    }

    /**
     * The raw AsyncResult type makes this return Object; callers cast it to Bitmap, and it may be
     * null.
     */
    @Override
    public Object getResult() {
        return result;
    }

}
