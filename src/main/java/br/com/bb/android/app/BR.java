/*
 * Declares a single integer constant, _all, whose value is zero.
 */
package br.com.bb.android.app;

public class BR {

	public static final int _all = 0;

}
