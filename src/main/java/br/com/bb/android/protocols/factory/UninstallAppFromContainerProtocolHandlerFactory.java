/*
 * Implements ProtocolHandlerFactory for UninstallAppFromContainerProtocolHandler, and neither
 * overload constructs a handler: each returns null whatever it is given.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.UninstallAppFromContainerProtocolHandler;

public class UninstallAppFromContainerProtocolHandlerFactory implements ProtocolHandlerFactory<UninstallAppFromContainerProtocolHandler> {

    /**
     * The context and BBProtocol are not read, so a caller receives null from this call.
     */
    @Override
    public UninstallAppFromContainerProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public UninstallAppFromContainerProtocolHandler newInstance(Object... param) {
        return null;
    }
}
