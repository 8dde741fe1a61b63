/*
 * Implements ProtocolHandlerFactory for UpdateIdentifiersProtocolHandler, and both overloads
 * return null instead of a handler, whatever the arguments.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.UpdateIdentifiersProtocolHandler;

public class UpdateIdentifiersProtocolHandlerFactory implements ProtocolHandlerFactory<UpdateIdentifiersProtocolHandler> {

    /**
     * Neither argument is used, so the result is null for any context or BBProtocol.
     */
    @Override
    public UpdateIdentifiersProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public UpdateIdentifiersProtocolHandler newInstance(Object... param) {
        return null;
    }
}
