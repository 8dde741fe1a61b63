/*
 * Checked exception that ProtocolAccessor throws when it cannot build a handler; the Throwable
 * constructors keep the underlying cause, such as a ProtocolHandlerFactoryException.
 */
package br.com.bb.android.protocol;

public class ProtocolExecutorConfigException extends Exception {

    private static final long serialVersionUID = -5741784459483818689L;

    public ProtocolExecutorConfigException() {
    }

    public ProtocolExecutorConfigException(String detailMessage) {
        super(detailMessage);
    }

    public ProtocolExecutorConfigException(Throwable throwable) {
        super(throwable);
    }

	public ProtocolExecutorConfigException(final String detailMessage, final Throwable throwable) {
		super(detailMessage, throwable);
	}
}
