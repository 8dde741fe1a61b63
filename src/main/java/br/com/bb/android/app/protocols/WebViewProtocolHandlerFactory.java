package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * ProtocolHandlerFactory para abrir uma WebView
 */
public class WebViewProtocolHandlerFactory
		implements ProtocolHandlerFactory<br.com.bb.android.protocols.WebViewProtocolHandler> {

	/**
	 * Builds the WebViewProtocolHandler from br.com.bb.android.protocols, not the same-named class
	 * in this package. The varargs overload leaves out the transaction.
	 */
	@Override
	public br.com.bb.android.protocols.WebViewProtocolHandler newInstance(final Context ctx,final BBProtocol transaction) {

		return new br.com.bb.android.protocols.WebViewProtocolHandler(transaction);
	}

	@Override
	public br.com.bb.android.protocols.WebViewProtocolHandler newInstance(Object... dependencies) {
		return new br.com.bb.android.protocols.WebViewProtocolHandler();
	}

	
}
