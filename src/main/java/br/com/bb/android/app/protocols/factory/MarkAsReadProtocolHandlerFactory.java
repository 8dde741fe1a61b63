/*
 * Produces a mark-as-read handler; both overloads ignore every argument and return a new
 * MarkAsReadProtocolHandlerImpl, typed through the MarkAsReadProtocolHandler interface.
 */
package br.com.bb.android.app.protocols.factory;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.protocols.MarkAsReadProtocolHandlerImpl;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.MarkAsReadProtocolHandler;

public class MarkAsReadProtocolHandlerFactory implements ProtocolHandlerFactory<MarkAsReadProtocolHandler<Void, Activity>> {

	@Override
	public MarkAsReadProtocolHandler<Void, Activity> newInstance(final Context context, final BBProtocol parserResult) {
		return new MarkAsReadProtocolHandlerImpl();
	}

	/**
	 * The varargs are not used, so calling with no parameters, null or extra values gives the same
	 * result.
	 */
	@Override
	public MarkAsReadProtocolHandler<Void, Activity> newInstance(final Object... parameters) {
		return new MarkAsReadProtocolHandlerImpl();
	}

}
