/*
 * Builds MakeCallProtocolHandler objects for the ProtocolHandlerFactory contract, and each call of
 * either overload returns a fresh handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.MakeCallProtocolHandler;

public class MakeCallProtocolHandlerFactory implements ProtocolHandlerFactory<MakeCallProtocolHandler> {

    /**
     * The context and the parsed BBProtocol are not handed on, so the handler is built with no
     * arguments.
     */
    @Override
    public MakeCallProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new MakeCallProtocolHandler();
    }

    @Override
    public MakeCallProtocolHandler newInstance(Object... param) {
        return new MakeCallProtocolHandler();
    }
}
