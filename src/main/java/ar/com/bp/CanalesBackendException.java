/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package ar.com.bp;

public class CanalesBackendException extends Exception {
	public CanalesBackendException(String msg) {
		super(msg);
	}
	
	public CanalesBackendException(String msg, Throwable cause){
		super(msg, cause);
	}
}
