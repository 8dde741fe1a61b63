/*
 * Implements ProtocolHandlerFactory for SendAppToContainerProtocolHandler, and neither overload
 * builds a handler: both return null, whatever arguments are given.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.SendAppToContainerProtocolHandler;

public class SendAppToContainerProtocolHandlerFactory implements ProtocolHandlerFactory<SendAppToContainerProtocolHandler> {

    /**
     * Neither argument is used, so a caller receives null here.
     */
    @Override
    public SendAppToContainerProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public SendAppToContainerProtocolHandler newInstance(Object... param) {
        return null;
    }
}
