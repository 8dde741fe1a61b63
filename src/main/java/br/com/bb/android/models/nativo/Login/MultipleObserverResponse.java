/*
 * Holds one value of type T, set at construction and never changed.
 */
package br.com.bb.android.models.nativo.Login;

public class MultipleObserverResponse<T> {
    private T firstObject;

    public MultipleObserverResponse(T firstObject) {
        this.firstObject = firstObject;
    }

    public T getFirstObject() {
        return firstObject;
    }
}
