/*
 * Resolves a protocol pattern, optionally together with a parsed BBProtocol, into a
 * ProtocolHandler at construction time. It asks ProtocolFactoryProxy for the matching factory and
 * has that factory build the handler with the same context and protocol. A failed lookup or
 * instantiation surfaces as ProtocolExecutorConfigException, so a constructed accessor has already
 * gone through config.
 */
package br.com.bb.android.protocol;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;

/**
 * Classe que resolve instânciar {@link br.com.bb.android.protocol.ProtocolHandler} de acordo como correspondido em entidade {@link br.com.bb.android.config.Protocol}
 */
public class ProtocolAccessor<T, A extends Activity> {
    private ProtocolHandler<T, A> mProtocolHandler;
    private String mProtocolPattern;
    private Context mContext;
    private BBProtocol mBBProtocol;

    public ProtocolAccessor(final String protocolPattern, final Context context) throws ProtocolExecutorConfigException {
        mProtocolPattern = protocolPattern;
        mContext = context;
        // Without a BBProtocol, both the lookup and the factory receive null for it.
        mBBProtocol = null;
        config();
    }

    public ProtocolAccessor(final String protocolPattern, final BBProtocol protocolo, final Context context) throws ProtocolExecutorConfigException {

        mProtocolPattern = protocolPattern;
        mContext = context;
        mBBProtocol = protocolo;
        config();
    }

    public ProtocolHandler<T, A> getProtocolHandler() {
        return mProtocolHandler;
    }

    private void config() throws ProtocolExecutorConfigException {

        try {
            // The cast is unchecked: the factory's handler type is not tied to T and A, so a
            // mismatch shows up only when the handler is used.
            mProtocolHandler = (ProtocolHandler<T, A>) ProtocolFactoryProxy.getInstance().getFactory(mProtocolPattern, mBBProtocol, mContext).newInstance(mContext, mBBProtocol);
        } catch (final ProtocolHandlerFactoryException e) {
            // Logged at debug level and wrapped, keeping the factory exception as the cause.
            BBLog.d(ProtocolAccessor.class.getSimpleName(), "", e);
            throw new ProtocolExecutorConfigException(e);
        }

    }
}
