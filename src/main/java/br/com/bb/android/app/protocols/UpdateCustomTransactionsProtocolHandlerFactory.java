/*
 * Chooses which custom-transactions handler to build. The context overload asks
 * AndroidUtil.isSmartphone and returns either the smartphone variant, which only reports success,
 * or the tablet variant, which reloads the menu fragment. The varargs overload ignores its
 * dependencies and always returns the tablet variant.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.utils.AndroidUtil;

public class UpdateCustomTransactionsProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<UpdateCustomTransactionsProtocolHandler<A>> {

	@Override
	public UpdateCustomTransactionsProtocolHandler<A> newInstance(final Context ctx,final BBProtocol transaction) {
		
		return AndroidUtil.isSmartphone(ctx) ? new UpdateCustomTransactionsProtocolHandlerSmartphone<A>():
			new UpdateCustomTransactionsProtocolHandlerTablet<A>();
		 
	}

	@Override
	public UpdateCustomTransactionsProtocolHandler<A> newInstance(Object... dependencies) {
		return new UpdateCustomTransactionsProtocolHandlerTablet<A>();
	}
	
}
