/*
 * Factory that is generic over an Activity type A and builds PfUsersListProtocolHandler<A> for the
 * ProtocolHandlerFactory contract, with a new handler from either overload.
 */
package br.com.bb.android.protocols.factory;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.PfUsersListProtocolHandler;

public class PfUsersListProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<PfUsersListProtocolHandler<A>> {

    /**
     * A comes from the factory's declaration, and the context and BBProtocol are not passed on.
     */
    @Override
    public PfUsersListProtocolHandler<A> newInstance(Context context, BBProtocol bbProtocol) {
        return new PfUsersListProtocolHandler<A>();
    }

    @Override
    public PfUsersListProtocolHandler<A> newInstance(Object... param) {
        return new PfUsersListProtocolHandler<A>();
    }
}
