/*
 * Starts a phone call to the number found in the action name after "numero=". The callback is
 * called only on failure. NUMBER_INVALID is reported when there is no number.
 * COULD_NOT_INITIALIZE_PHONE is reported when no activity accepts the call intent.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.bb.android.AsyncError;
import br.com.bb.android.connector.QueryStringReservedCaracters;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.results.AsyncResultString;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

public class MakeCallProtocolHandler<A extends Activity> implements ProtocolHandler<String, A> {

	public void handle(final Context activity, final ActionCallback<String, A> actionCallback, final String actionName, final Map<String, String> parameters,
			final SessionAccounts sessionAccounts) {
		
		final String number = getStrPhoneNumber(actionName);
		
		if (null != number) {
			try {
				// ACTION_CALL dials straight away rather than only opening the dialer.
				Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
				phoneCallIntent.setData(Uri.parse("tel:" + number));
				activity.startActivity(phoneCallIntent);
			} catch (ActivityNotFoundException activityException) {
				actionCallback.actionDone(new AsyncResultString(null, AsyncError.COULD_NOT_INITIALIZE_PHONE));
				return;
			}
		}else{
			actionCallback.actionDone(new AsyncResultString(null, AsyncError.NUMBER_INVALID));
			return;
		}			
	}

	/**
	 * Returns the text between the first "numero=" and the next PARAMETERS_DIVISOR, or the rest of
	 * the string when no divisor follows. For example, "ligar?numero=123" gives "123".
	 */
	private String getStrPhoneNumber(String actionName) {
		if (actionName.contains("numero=")) {
			String[] splitedProtocol = actionName.split("numero=", -1);

			// With limit -1 the trailing empty part is kept, so index 1 exists; an empty number yields null.
			String number = splitedProtocol[1].split(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString(), -1)[0];
			return number.length() > 0 ? number : null;
		}
		return null;
	}
}
