/*
 * Unchecked exception wrapping key-store loading failures, built from either a cause or a message.
 */
package br.com.bb.android.ssl;

public class BBSSLKeyStoreFactoryException extends RuntimeException {

	
	private static final long serialVersionUID = -7518403198031970011L;

	public BBSSLKeyStoreFactoryException(Exception e) {
		super (e);		
	}

	public BBSSLKeyStoreFactoryException(String msg) {
		super(msg);
	}

}
