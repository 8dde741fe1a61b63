/*
 * Builds OpenDialogWindowProtocolHandler objects for the ProtocolHandlerFactory contract, and each
 * call of either overload creates a separate handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.OpenDialogWindowProtocolHandler;

public class OpenDialogWindowProtocolHandlerFactory implements ProtocolHandlerFactory<OpenDialogWindowProtocolHandler> {

    /**
     * The context and BBProtocol are ignored, so the handler is constructed with no arguments and
     * carries nothing from this call.
     */
    @Override
    public OpenDialogWindowProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new OpenDialogWindowProtocolHandler();
    }

    @Override
    public OpenDialogWindowProtocolHandler newInstance(Object... param) {
        return new OpenDialogWindowProtocolHandler();
    }
}
