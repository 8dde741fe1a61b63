/*
 * Builds a WhatsappProtocolHandler for each request. The context overload hands over the
 * transaction, which the handler stores. The varargs overload passes its dependencies to a
 * constructor that ignores them, leaving the transaction null. Neither overload uses the context.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * ProtocolHandlerFactory para abrir dos redes sociales.
 */
public class WhatsappProtocolHandlerFactory<A extends Activity>
        implements ProtocolHandlerFactory<WhatsappProtocolHandler<A>> {

    @Override
    public WhatsappProtocolHandler<A> newInstance(final Context ctx, final BBProtocol transaction) {
        return new WhatsappProtocolHandler<>(transaction);
    }

    @Override
    public WhatsappProtocolHandler<A> newInstance(Object... dependencies) {
        return new WhatsappProtocolHandler<>(dependencies);
    }
}
