/*
 * Supplies a LoadingScreenGrandesComerciosProtocolHandler for each request. The context overload
 * passes the protocol definition, which the handler forwards to the loading activity. The varargs
 * overload uses the constructor that ignores its arguments and leaves that definition unset.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * Factory do ProtocolHandler
 */
public class LoadingScreenGrandesComerciosProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<LoadingScreenGrandesComerciosProtocolHandler<A>> {

	@Override
	public LoadingScreenGrandesComerciosProtocolHandler<A> newInstance(final Context aContext, final BBProtocol aInterfaceDefinition) {

		return new LoadingScreenGrandesComerciosProtocolHandler<A>(aInterfaceDefinition);
	}

	@Override
	public LoadingScreenGrandesComerciosProtocolHandler<A> newInstance(final Object... aParams) {
		return new LoadingScreenGrandesComerciosProtocolHandler<A>(aParams);
	}

}
