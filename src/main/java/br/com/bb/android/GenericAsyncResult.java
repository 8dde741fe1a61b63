/*
 * AsyncResult built with either an error or a result. containsError tests only the error, so a
 * result instance reports no error even when its value is null.
 */
package br.com.bb.android;

public class GenericAsyncResult<T> implements AsyncResult<T> {

    private AsyncError error;
    private T result;

    public GenericAsyncResult(final AsyncError anError) {
        this.error = anError;
    }

    public GenericAsyncResult(T anResult) {
        this.result = anResult;
    }

    public boolean containsError() {
        return this.error != null;
    }

    public AsyncError getError() {
        return error;
    }

    public T getResult() {
        return result;
    }
}
