/*
 * Creates QRCodeReaderProtocolHandler instances. The Context/BBProtocol overload passes the
 * protocol on to the handler, which forwards it to the reader activity; the context is not used.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * Defines the action setup.
 *
 * @see ProtocolHandler
 */
public class QRCodeReaderProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<QRCodeReaderProtocolHandler<A>> {

	@Override
	public QRCodeReaderProtocolHandler<A> newInstance(Context context, BBProtocol bbProtocol) {
		return new QRCodeReaderProtocolHandler<A>(bbProtocol);
	}

	@Override
	public QRCodeReaderProtocolHandler<A> newInstance(Object... args) {
		// The varargs constructor ignores its arguments, so a handler built here carries no
		// BBProtocol.
		return new QRCodeReaderProtocolHandler<A>(args);
	}
}
