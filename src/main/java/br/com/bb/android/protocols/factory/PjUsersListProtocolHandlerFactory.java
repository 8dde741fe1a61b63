/*
 * Implements ProtocolHandlerFactory for PjUsersListProtocolHandler, and both overloads return null
 * instead of a handler, whatever arguments arrive.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.PjUsersListProtocolHandler;

public class PjUsersListProtocolHandlerFactory implements ProtocolHandlerFactory<PjUsersListProtocolHandler> {

    /**
     * Neither argument is read, so a caller receives null here.
     */
    @Override
    public PjUsersListProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public PjUsersListProtocolHandler newInstance(Object... param) {
        return null;
    }
}
