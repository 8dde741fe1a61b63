/*
 * Checked exception that carries the underlying failure of a request compression as its cause.
 */
package br.com.bb.android.gziper.exception;

public class CouldNotCompressRequestException extends Exception {

	private static final long serialVersionUID = -1505917345928330460L;
	
	public CouldNotCompressRequestException(Throwable exception) {
		super(exception);
	}
	
}
