/*
 * Interface with two notifications: one carries a result object, the other an exception.
 */
package br.com.bb.android.interfaces;

public interface Callback {
    public void completed(Object result);

    public void completedWithErrors(Exception exception);
}
