/*
 * Returns a fresh raw ContextProtocolHandler from both newInstance overloads. The context,
 * protocol definition and extra parameters are all ignored.
 */
package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class ContextProtocolFactory implements ProtocolHandlerFactory<ContextProtocolHandler> {

	@Override
	public ContextProtocolHandler<?, ?> newInstance(Context aContext, final BBProtocol aInterfaceDefinition) {
		return new ContextProtocolHandler();
	}

	@Override
	public ContextProtocolHandler<?, ?> newInstance(Object... aParams) {
		return new ContextProtocolHandler();
	}

}
