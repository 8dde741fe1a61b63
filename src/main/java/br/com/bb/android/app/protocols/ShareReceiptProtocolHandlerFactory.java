/*
 * Creates a new ShareReceiptProtocolHandler on each call. Both overloads ignore their arguments,
 * because the handler receives its context and parameters later, in handle.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * This class is a factory to create a ProtocolHandler to share receipt information.
 */
public class ShareReceiptProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<ShareReceiptProtocolHandler<A>> {

    @Override
    public ShareReceiptProtocolHandler<A> newInstance(Context context, BBProtocol bbProtocol) {
        // A fresh instance per call matters because the handler keeps its context and synchronizer
        // state in fields.
        return new ShareReceiptProtocolHandler<A>();
    }

    @Override
    public ShareReceiptProtocolHandler<A> newInstance(Object... argns) {
        return new ShareReceiptProtocolHandler<A>();
    }

}
