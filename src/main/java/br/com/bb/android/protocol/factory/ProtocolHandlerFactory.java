/*
 * Factory for a ProtocolHandler subtype T, built either from free-form arguments or from a context
 * and a BBProtocol.
 */
package br.com.bb.android.protocol.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolHandler;

public interface ProtocolHandlerFactory<T extends ProtocolHandler> {

	T newInstance(Object... args);
	
	T newInstance(Context ctx, BBProtocol protocol);
	
}
