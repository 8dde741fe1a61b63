/*
 * Base type whose subclasses supply one no-argument handle action.
 */
package br.com.bb.android;

public abstract class BaseHandler{

	public abstract void handle();

}
