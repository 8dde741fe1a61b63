/*
 * Implements ProtocolHandler with an empty handle body: the action, its parameters and the
 * callback are all ignored, so the callback is never called.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

@SuppressWarnings("all")
public class OpenBBCodeProtocolHandler<T,A extends Activity> implements ProtocolHandler<T, A>{

	@Override
	public void handle(Context ctx, ActionCallback<T, A> actionCallback, String actionName, Map<String, String> parameters,
			SessionAccounts sessionAccounts) {
	}
	
}
