/*
 * Provides a LoadingScreenProtocolHandler for each request. Only the context overload gives the
 * handler a protocol definition to forward to LoadingScreenActivity. The varargs overload calls a
 * constructor that discards its parameters.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * Factory do ProtocolHandler
 */
public class LoadingScreenProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<LoadingScreenProtocolHandler<A>> {

	@Override
	public LoadingScreenProtocolHandler<A> newInstance(final Context aContext, final BBProtocol aInterfaceDefinition) {

		return new LoadingScreenProtocolHandler<A>(aInterfaceDefinition);
	}

	@Override
	public LoadingScreenProtocolHandler<A> newInstance(final Object... aParams) {
		return new LoadingScreenProtocolHandler<A>(aParams);
	}

}
