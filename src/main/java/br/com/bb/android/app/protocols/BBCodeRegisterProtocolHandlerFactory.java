/*
 * Creates a new BBCodeRegisterProtocolHandler for each request. Both newInstance overloads ignore
 * their arguments, so the handler holds no context or protocol definition.
 */
package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class BBCodeRegisterProtocolHandlerFactory implements ProtocolHandlerFactory<BBCodeRegisterProtocolHandler> {

	@Override
	public BBCodeRegisterProtocolHandler newInstance(Context aContext, final BBProtocol aInterfaceDefinition) {
		return new BBCodeRegisterProtocolHandler();
	}

	@Override
	public BBCodeRegisterProtocolHandler newInstance(Object... aParams) {
		return new BBCodeRegisterProtocolHandler();
	}

}
