/*
 * Factory that is generic over an Activity type A and builds LocalScreenProtocolHandler<A> through
 * the context-based overload, while the varargs overload returns null.
 */
package br.com.bb.android.protocols.factory;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.LocalScreenProtocolHandler;

public class LocalScreenProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<LocalScreenProtocolHandler<A>> {

    /**
     * A is fixed by the factory's own declaration, and neither parameter is passed to the handler.
     */
    @Override
    public LocalScreenProtocolHandler<A> newInstance(Context context, BBProtocol bbProtocol) {
        return new LocalScreenProtocolHandler<A>();
    }

    @Override
    public LocalScreenProtocolHandler<A> newInstance(Object... param) {
        return null;
    }
}
