/*
 * Implements ProtocolHandlerFactory for NfcProtocolHandler, and both overloads return null rather
 * than a handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.NfcProtocolHandler;

public class NfcProtocolHandlerFactory implements ProtocolHandlerFactory<NfcProtocolHandler> {

    /**
     * The context and BBProtocol are not read, so the result is null for any input.
     */
    @Override
    public NfcProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return null;
    }

    @Override
    public NfcProtocolHandler newInstance(Object... param) {
        return null;
    }
}
