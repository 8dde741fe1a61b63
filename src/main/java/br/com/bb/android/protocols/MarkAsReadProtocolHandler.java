/*
 * Turns a "marcarComoLido?id=" action into a one-entry map {"id": value} and hands it to the
 * subclass through handleValues. Any exception in parsing or in handleValues is logged and
 * swallowed, and the callback is never called.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Represents the Mark as read action: extracts the id from the action name
 * and hands it to {@link #handleValues(Map, Context)}.
 */
public abstract class MarkAsReadProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A>{
	
	private static final String TAG = "MarkAsReadProtocolHandler";
	
	/**
	 * {@inheritDoc}
	 */
	public void handle(final Context ctx, final ActionCallback<T, A> actionCallback, final String actionName, final Map<String, String> parameters,
			final SessionAccounts sessionAccounts) {
		try{
			handleProtocolPattern(actionName, ctx);
		} catch (Exception e) {
			BBLog.e(TAG, "handle", e);
		}
	}
	
	private void handleProtocolPattern(String actionName, Context ctx) {
		try {

			// Removes everything up to the last "marcarComoLido?id=", so "x/marcarComoLido?id=42"
			// gives "42". Without the pattern, the whole action name becomes the id.
			String id = actionName.replaceFirst(".*marcarComoLido\\?id=", "");
			Map<String, String> parametersMap = new HashMap<String, String>();
			parametersMap.put("id", id);

			handleValues(parametersMap, ctx);

		} catch (Exception e) {
			BBLog.e(TAG, "handleProtocolPattern", e);
		}
	}

	/**
	 * Receives a map whose only key is "id"; anything it throws is logged by the caller.
	 */
	public abstract void handleValues(Map<String, String> parametersMap, Context ctx);

}
