/*
 * Creates a CustomTabsProtocolHandler for each request. The context overload passes the protocol
 * definition, while the varargs overload uses the no-argument constructor and drops its
 * parameters.
 */
package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.CustomTabsProtocolHandler;

public class CustomTabsProtocolHandlerFactory implements ProtocolHandlerFactory<CustomTabsProtocolHandler> {

	@Override
	public CustomTabsProtocolHandler newInstance(Context aContext, final BBProtocol aInterfaceDefinition) {
		return new CustomTabsProtocolHandler(aInterfaceDefinition);
	}

	@Override
	public CustomTabsProtocolHandler newInstance(Object... aParams) {
		return new CustomTabsProtocolHandler();
	}

}
