/*
 * Implements ProtocolHandlerFactory for RemoveUserProtocolHandler, and both overloads return null
 * rather than building a handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.RemoveUserProtocolHandler;

public class RemoveUserProtocolHandlerFactory implements ProtocolHandlerFactory<RemoveUserProtocolHandler> {

    /**
     * The context and BBProtocol are not read, so the result is null for any input.
     */
    @Override
    public RemoveUserProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public RemoveUserProtocolHandler newInstance(Object... param) {
        return null;
    }
}
