package br.com.bb.android.app.login.exceptions;

/**
 * Classe generica de Exception
 *
 */
public class DifferentAccountException extends Exception {

	/**
	 * Serial VersionUID
	 */
	private static final long serialVersionUID = 1L;

}
