/*
 * Checked exception raised by the protocol lookup that ProtocolFactoryProxy performs; the proxy
 * catches it and rethrows it wrapped in ProtocolHandlerFactoryException.
 */
package br.com.bb.android.protocol;

public class ProtocolNotFoundException extends Exception {

    private static final long serialVersionUID = 4092866821901757404L;

    public ProtocolNotFoundException() {
    }

    public ProtocolNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public ProtocolNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public ProtocolNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Builds the message from the callback class's fully qualified name, so pattern must not be
     * null.
     */
    public ProtocolNotFoundException(Class<? extends ActionCallback> pattern) {
        super("Protocal for " + pattern.getName());
    }
}
