package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.LocalDataProtocolHandler;

public class LocalDataProtocolFactory implements ProtocolHandlerFactory<LocalDataProtocolHandler> {

    /**
     * Hands the parsed protocol to the handler. The context is not used.
     */
    @Override
    public LocalDataProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new LocalDataProtocolHandler(bbProtocol);
    }

    /**
     * The handler takes the first BBProtocol among the params.
     */
    @Override
    public LocalDataProtocolHandler newInstance(Object... param) {
        return new LocalDataProtocolHandler(param);
    }
}
