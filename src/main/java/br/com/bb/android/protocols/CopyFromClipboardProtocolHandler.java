package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.StringUtil;

import java.util.Map;

/**
 * Copies the action's "texto" parameter to the clipboard. As with a call, the callback hears only
 * of a failure: an action without "texto" gets INVALID_PROTOCOL_STRING.
 */
@SuppressWarnings("all")
public class CopyFromClipboardProtocolHandler<T,A  extends Activity> implements ProtocolHandler<T, A>{

	@Override
	public void handle(Context ctx, ActionCallback<T, A> actionCallback, final String actionName, Map<String, String> parameters, SessionAccounts sessionAccounts) {
		String text = StringUtil.convertActionParameterToMap(actionName).get("texto");
		if (StringUtil.isEmptyString(text)) {
			actionCallback.actionDone(new ProtocolAsyncResult<T>(AsyncError.INVALID_PROTOCOL_STRING));
			return;
		}
		((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(text, text));
	}
}
