/*
 * Generic contract for any object that produces a T through build().
 */
package br.com.bb.android.utils;

public interface Builder<T> {
	
	public T build();

}
