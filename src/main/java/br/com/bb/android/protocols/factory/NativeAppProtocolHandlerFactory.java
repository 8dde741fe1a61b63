/*
 * Builds NativeAppProtocolHandler objects for the ProtocolHandlerFactory contract, and each call
 * of either overload yields a fresh handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.NativeAppProtocolHandler;

public class NativeAppProtocolHandlerFactory implements ProtocolHandlerFactory<NativeAppProtocolHandler> {

    /**
     * The context and the BBProtocol are ignored, so the handler is built with no arguments.
     */
    @Override
    public NativeAppProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new NativeAppProtocolHandler();
    }

    @Override
    public NativeAppProtocolHandler newInstance(Object... param) {
        return new NativeAppProtocolHandler();
    }
}
