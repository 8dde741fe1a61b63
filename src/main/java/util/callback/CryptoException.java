/*
 * Checked exception thrown by each CipherFactory method when a cipher call fails.
 */
package util.callback;

public final class CryptoException extends Exception
{
    public CryptoException() {
    }
    
    public CryptoException(final String s, final Throwable t) {
        super(s, t);
    }
    
    public CryptoException(final String detailMessage) {
        super(detailMessage);
    }
}
