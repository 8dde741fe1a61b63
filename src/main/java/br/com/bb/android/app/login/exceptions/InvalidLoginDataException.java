package br.com.bb.android.app.login.exceptions;

/**
 * Classe generica de Exception
 *
 */
public class InvalidLoginDataException extends Exception {

	/**
	 * Serial VersionUID
	 */
	private static final long serialVersionUID = 3252353439949229296L;

}
