/*
 * Ends the application. It closes the current session only when ApplicationSession reports it
 * valid, then lets the context react. The callback is never called.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.observer.EndApplicationListener;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

@SuppressWarnings("all")
public class EndApplicationProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A> {

	
	@Override
	public void handle(Context ctx, ActionCallback<T, A> actionCallback, String actionName, Map<String, String> parameters,
			SessionAccounts sessionAccounts) {
		if (ApplicationSession.isValid()){
			ApplicationSession.getInstance().close();
		}
		
		// A context that implements EndApplicationListener handles the ending itself and is not
		// finished here. Any other Activity is finished, and a plain context is left untouched.
		if (ctx instanceof EndApplicationListener) {
			EndApplicationListener listener = (EndApplicationListener)ctx;
			listener.onEndApplication();
		} else if ( ctx instanceof Activity ){
			((Activity)ctx).finish();
		}
	}
	
}
