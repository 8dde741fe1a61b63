/*
 * Builds a GetSimCardNumbersProtocol handler; each call to either overload returns a new instance,
 * which gets the parsed protocol or the raw parameters.
 */
package br.com.bb.android.app.protocols.factory;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.protocols.GetSimCardNumbersProtocol;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class GetSimCardNumbersProtocolFactory implements ProtocolHandlerFactory<GetSimCardNumbersProtocol> {

	/**
	 * The context is not used; only the parsed protocol reaches the handler.
	 */
	@Override
	public GetSimCardNumbersProtocol<?, ?> newInstance(Context context, BBProtocol parserResult) {
		return new GetSimCardNumbersProtocol<Object, Activity>(parserResult);
	}

	@Override
	public GetSimCardNumbersProtocol<?, ?> newInstance(Object... parameters) {
		return new GetSimCardNumbersProtocol<Object, Activity>(parameters);
	}

}
