/*
 * Produces an UpdateProfileProtocolHandler; both overloads ignore their arguments and return a new
 * handler with no configuration.
 */
package br.com.bb.android.app.protocols.factory;

import android.content.Context;

import br.com.bb.android.app.protocols.UpdateProfileProtocolHandler;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class UpdateProfileProtocolHandlerFactory implements ProtocolHandlerFactory<UpdateProfileProtocolHandler> {
    @Override
    public UpdateProfileProtocolHandler newInstance(Context context, BBProtocol parserResult) {
        return new UpdateProfileProtocolHandler<>();
    }

    /**
     * Any parameters passed in are dropped, so the handler gets nothing from the caller.
     */
    @Override
    public UpdateProfileProtocolHandler newInstance(Object... parameters) {
        return new UpdateProfileProtocolHandler<>();
    }

}
