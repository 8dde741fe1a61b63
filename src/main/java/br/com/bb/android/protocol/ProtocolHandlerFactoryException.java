/*
 * Checked exception that ProtocolFactoryProxy throws for a missing protocol or a failed reflective
 * build of a factory; ProtocolAccessor in turn wraps it as the cause of
 * ProtocolExecutorConfigException.
 */
package br.com.bb.android.protocol;

public class ProtocolHandlerFactoryException extends Exception {

    private static final long serialVersionUID = 8412181641108034587L;

    public ProtocolHandlerFactoryException() {
    }

    public ProtocolHandlerFactoryException(String detailMessage) {
        super(detailMessage);
    }

    public ProtocolHandlerFactoryException(Throwable throwable) {
        super(throwable);
    }

    public ProtocolHandlerFactoryException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
