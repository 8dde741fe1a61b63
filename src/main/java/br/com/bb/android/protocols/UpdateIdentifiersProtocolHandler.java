/*
 * Provides a ProtocolHandler whose handle method ignores all of its arguments, so an
 * update-identifiers protocol triggers no request, no dialog and no callback.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * Handler for the update identifiers protocol; it currently does nothing.
 */
public class UpdateIdentifiersProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A>  {

	@Override
	public void handle(Context activity, ActionCallback<T, A> callback, String protocol, Map<String, String> dethroner, SessionAccounts sessionAccounts) {
	}

}
