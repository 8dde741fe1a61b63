/*
 * Implements ProtocolHandlerFactory for OpenBBCodeProtocolHandler, and both overloads return null
 * rather than building a handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.OpenBBCodeProtocolHandler;

public class OpenBBCodeProtocolHandlerFactory implements ProtocolHandlerFactory<OpenBBCodeProtocolHandler> {

    /**
     * Neither argument is used, so a caller receives null here regardless of input.
     */
    @Override
    public OpenBBCodeProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public OpenBBCodeProtocolHandler newInstance(Object... param) {
        return null;
    }
}
