/*
 * Builds OpenBarcodeReaderProtocolHandler objects for the ProtocolHandlerFactory contract, and
 * every call of either overload creates a new handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.OpenBarcodeReaderProtocolHandler;

public class OpenBarcodeReaderProtocolHandlerFactory implements ProtocolHandlerFactory<OpenBarcodeReaderProtocolHandler> {

    /**
     * Neither the context nor the parsed BBProtocol reaches the handler, so it gets no data from
     * this call.
     */
    @Override
    public OpenBarcodeReaderProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new OpenBarcodeReaderProtocolHandler();
    }

    @Override
    public OpenBarcodeReaderProtocolHandler newInstance(Object... param) {
        return new OpenBarcodeReaderProtocolHandler();
    }
}
