/*
 * Builds a UserContactsProtocolHandler for each request. The context overload hands it the
 * transaction, which it later forwards to EnvioDineroActivity. The varargs overload uses the
 * constructor that ignores its arguments, leaving the transaction null.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * ProtocolHandlerFactory para obter a lista de contatos
 */
public class UserContactsProtocolHandlerFactory<A extends Activity>
        implements ProtocolHandlerFactory<UserContactsProtocolHandler<A>> {

    @Override
    public UserContactsProtocolHandler<A> newInstance(final Context ctx, final BBProtocol transaction) {
        return new UserContactsProtocolHandler<A>(transaction);
    }

    @Override
    public UserContactsProtocolHandler<A> newInstance(Object... dependencies) {
        return new UserContactsProtocolHandler<A>(dependencies);
    }
}
