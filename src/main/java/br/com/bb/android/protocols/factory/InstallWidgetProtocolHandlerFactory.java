/*
 * Implements ProtocolHandlerFactory for InstallWidgetProtocolHandler, and both overloads return
 * null instead of a handler, whatever arguments arrive.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.InstallWidgetProtocolHandler;

public class InstallWidgetProtocolHandlerFactory implements ProtocolHandlerFactory<InstallWidgetProtocolHandler> {

    /**
     * Neither argument is used, so a caller gets null here.
     */
    @Override
    public InstallWidgetProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public InstallWidgetProtocolHandler newInstance(Object... param) {
        return null;
    }
}
