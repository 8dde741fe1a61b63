package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * ProtocolHandlerFactory para abrir uma WebView
 */
public class WebViewProtocolHandlerFactory
		implements ProtocolHandlerFactory<WebViewProtocolHandler> {

	/**
	 * Builds the WebViewProtocolHandler of this package (it opens WebViewsActivity with the
	 * protocol's parameters). The varargs overload leaves out the transaction.
	 */
	@Override
	public WebViewProtocolHandler newInstance(final Context ctx,final BBProtocol transaction) {

		return new WebViewProtocolHandler(transaction);
	}

	@Override
	public WebViewProtocolHandler newInstance(Object... dependencies) {
		return new WebViewProtocolHandler();
	}

	
}
