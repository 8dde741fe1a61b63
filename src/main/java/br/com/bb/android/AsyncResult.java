/*
 * Reports an asynchronous outcome: whether it failed, its error, and its result.
 */
package br.com.bb.android;

public interface AsyncResult<T> {
	
	public boolean containsError();
	
	public AsyncError getError();
	
	public T getResult();

}
