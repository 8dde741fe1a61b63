/*
 * Builds CopyFromClipboardProtocolHandler objects for the ProtocolHandlerFactory contract, and
 * every call of either overload creates a new, independent handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.CopyFromClipboardProtocolHandler;

public class CopyFromClipboardProtocolHandlerFactory implements ProtocolHandlerFactory<CopyFromClipboardProtocolHandler> {

    /**
     * The context and the BBProtocol are not passed on, so the handler gets no data from this
     * call.
     */
    @Override
    public CopyFromClipboardProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new CopyFromClipboardProtocolHandler();
    }

    @Override
    public CopyFromClipboardProtocolHandler newInstance(Object... param) {
        return new CopyFromClipboardProtocolHandler();
    }
}
