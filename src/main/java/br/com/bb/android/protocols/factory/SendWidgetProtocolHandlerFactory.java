/*
 * Implements ProtocolHandlerFactory for SendWidgetProtocolHandler, and both overloads return null
 * rather than a handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.SendWidgetProtocolHandler;

public class SendWidgetProtocolHandlerFactory implements ProtocolHandlerFactory<SendWidgetProtocolHandler> {

    /**
     * The context and BBProtocol are ignored, so the result is null for any input.
     */
    @Override
    public SendWidgetProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public SendWidgetProtocolHandler newInstance(Object... param) {
        return null;
    }
}
