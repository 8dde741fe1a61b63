package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * Defines the protocol to perform a logout.
 * This class has the protocol itself.
 * @see ProtocolHandler
 * @see BBProtocol
 */
public class LogoutProtocolFactory implements ProtocolHandlerFactory<LogoutProtocolHandler> {

    /**
     * Return a new instance of a Protocol Handler of logout.
     *
     * @param context the host context
     * @param bbProtocol a {@link br.com.bb.android.parser.BBProtocol}
     * @return ProtocolHandler<LogoutProtocolHandler>
     */
    @Override
    public LogoutProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        // Both overloads ignore their arguments and build a new handler on every call; the handler
        // keeps no fields, so nothing carries over between calls.
        return new LogoutProtocolHandler();
    }


    @Override
    public LogoutProtocolHandler newInstance(Object... argns) {
        return new LogoutProtocolHandler();
    }

}
