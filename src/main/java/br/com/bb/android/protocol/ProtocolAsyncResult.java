/*
 * Holds a result, an error or both for AsyncResult consumers. containsError looks only at whether
 * the error is non-null, so a result paired with an error still counts as failed.
 */
package br.com.bb.android.protocol;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

public class ProtocolAsyncResult<T> implements AsyncResult<T> {
    private AsyncError mAsyncError;
    private T mResult;

    public ProtocolAsyncResult(final T result, final AsyncError error) {
        mResult = result;
        mAsyncError = error;
    }

    /**
     * Leaves the error null, so containsError returns false even when the result itself is null.
     */
    public ProtocolAsyncResult(final T result) {
        mResult = result;
    }

    public ProtocolAsyncResult(final AsyncError error) {
        mAsyncError = error;
    }

    @Override
    public boolean containsError() {
        return (mAsyncError != null);
    }

    @Override
    public AsyncError getError() {
        return mAsyncError;
    }

    @Override
    public T getResult() {
        return mResult;
    }
}
