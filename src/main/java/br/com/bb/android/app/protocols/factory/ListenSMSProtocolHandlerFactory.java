/*
 * Builds a ListenSMSProcolHandler; each call returns a new instance, which gets either the parsed
 * protocol or the raw parameters passed in.
 */
package br.com.bb.android.app.protocols.factory;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.protocols.ListenSMSProcolHandler;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

public class ListenSMSProtocolHandlerFactory implements ProtocolHandlerFactory<ListenSMSProcolHandler<?, ?>> {

	/**
	 * The context is not used; only the parsed protocol is handed to the handler's constructor.
	 */
	@Override
	public ListenSMSProcolHandler<?, ?> newInstance(Context context, BBProtocol parserResult) {
		return new ListenSMSProcolHandler<Object, Activity>(parserResult);
	}

	@Override
	public ListenSMSProcolHandler<?, ?> newInstance(Object... parameters) {
		return new ListenSMSProcolHandler<Object, Activity>(parameters);
	}

}
