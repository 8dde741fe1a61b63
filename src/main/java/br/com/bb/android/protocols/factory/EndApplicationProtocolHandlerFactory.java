/*
 * Builds EndApplicationProtocolHandler objects for the ProtocolHandlerFactory contract, and both
 * overloads create a new handler on every call.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.EndApplicationProtocolHandler;

public class EndApplicationProtocolHandlerFactory implements ProtocolHandlerFactory<EndApplicationProtocolHandler> {

    /**
     * Both arguments are ignored, so two calls with different input give handlers built the same
     * way.
     */
    @Override
    public EndApplicationProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new EndApplicationProtocolHandler();
    }

    @Override
    public EndApplicationProtocolHandler newInstance(Object... param) {
        return new EndApplicationProtocolHandler();
    }
}
