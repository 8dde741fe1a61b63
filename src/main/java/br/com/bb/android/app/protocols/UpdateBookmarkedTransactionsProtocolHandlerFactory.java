package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.utils.AndroidUtil;

/**
 * This class Updates to ViewPager of the bookmark transactions.
 * It is a factory to create an implementation of a UpdateBookmarkedTransactionsProtocolHandler.<BR> Checks the device to create a protocol handler
 * for its apropriated smartphone or tablet UpdateBookmarkedTransactionsProtocolHandler.
 */
public class UpdateBookmarkedTransactionsProtocolHandlerFactory<A extends Activity> implements ProtocolHandlerFactory<UpdateBookmarkedTransactionsProtocolHandler<A>> {

    @Override
    public UpdateBookmarkedTransactionsProtocolHandler<A> newInstance(Context context, BBProtocol bbProtocol) {

        // The smartphone or tablet subclass is chosen from the device type of the given context.
        if (AndroidUtil.isSmartphone(context)) {
            return new UpdateBookmarkedTransactionsProtocolHandlerSmartphone<A>();
        } else {
            return new UpdateBookmarkedTransactionsProtocolHandlerTablet<A>();
        }
    }

    /**
     * This overload has no context to inspect, so it always returns the tablet variant.
     */
    @Override
    public UpdateBookmarkedTransactionsProtocolHandler<A> newInstance(Object... args) {
    	return new UpdateBookmarkedTransactionsProtocolHandlerTablet<A>();
    }
}
