/*
 * Builds BrowserProtocolHandler objects for the ProtocolHandlerFactory contract, and each call of
 * either overload yields a fresh handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.BrowserProtocolHandler;

public class BrowserProtocolHandlerFactory implements ProtocolHandlerFactory<BrowserProtocolHandler> {

    /**
     * Neither the context nor the parsed BBProtocol reaches the handler, so it is built with no
     * arguments.
     */
    @Override
    public BrowserProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new BrowserProtocolHandler();
    }

    @Override
    public BrowserProtocolHandler newInstance(Object... param) {
        return new BrowserProtocolHandler();
    }
}
