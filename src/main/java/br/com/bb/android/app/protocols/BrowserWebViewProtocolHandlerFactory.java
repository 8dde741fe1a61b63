/*
 * Builds a BrowserWebViewProtocolHandler for each request. The context overload passes the
 * protocol definition to the handler. The varargs overload hands its parameters to a constructor
 * that ignores them.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class BrowserWebViewProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<BrowserWebViewProtocolHandler<A>> {

	@Override
	public BrowserWebViewProtocolHandler<A> newInstance(Context aContext, final BBProtocol aInterfaceDefinition) {
		return new BrowserWebViewProtocolHandler<>(aInterfaceDefinition);
	}

	@Override
	public BrowserWebViewProtocolHandler<A> newInstance(Object... aParams) {
		return new BrowserWebViewProtocolHandler<>(aParams);
	}

}
