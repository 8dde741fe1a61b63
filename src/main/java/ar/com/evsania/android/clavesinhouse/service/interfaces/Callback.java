/*
 * Receives the outcome of an asynchronous service call: either a result object or an exception.
 */
package ar.com.evsania.android.clavesinhouse.service.interfaces;

public interface Callback {
    void completed(Object result);
    void completedWithErrors(Exception e);
}
