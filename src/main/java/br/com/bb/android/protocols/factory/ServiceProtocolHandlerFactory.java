/*
 * Builds ServiceProtocolHandler objects for the ProtocolHandlerFactory contract, and each call of
 * either overload yields a fresh handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.ServiceProtocolHandler;

public class ServiceProtocolHandlerFactory implements ProtocolHandlerFactory<ServiceProtocolHandler> {

    /**
     * The context and the parsed BBProtocol are not handed on, so the handler is built with no
     * arguments.
     */
    @Override
    public ServiceProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new ServiceProtocolHandler();
    }

    @Override
    public ServiceProtocolHandler newInstance(Object... param) {
        return new ServiceProtocolHandler();
    }
}
