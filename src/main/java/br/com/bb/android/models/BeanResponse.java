/*
 * Generic holder for one payload of type T, exposed read-only through getObject.
 */
package br.com.bb.android.models;

public class BeanResponse<T> {
    T object;

    public T getObject() {
        return object;
    }
}
