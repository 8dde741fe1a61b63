/*
 * Opens a web address taken from the action name by sending a VIEW intent, after appending the
 * caller's parameters as an encoded query string. handle takes the address from getURL and reports
 * INVALID_PROTOCOL_STRING when there is none. It asks formatParameters for the query only when the
 * map has entries. On success the callback is not called.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.bb.android.AsyncError;
import br.com.bb.android.connector.HttpParametersEnum;
import br.com.bb.android.connector.QueryStringReservedCaracters;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.results.AsyncResultString;
import br.com.bb.android.session.SessionAccounts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class BrowserProtocolHandler<T,A extends Activity> implements ProtocolHandler<String, A> {

	public void handle(final Context context, final ActionCallback<String, A> actionCallback, final String actionName, final Map<String, String> parameters,
			final SessionAccounts sessionAccounts) {
		String url = getURL(actionName);
		
		// getURL returns "" both when "?url=" is missing and when nothing follows it: "x?url="
		// splits into one element, because split drops trailing empty strings.
		if (url == "") {
			actionCallback.actionDone(new AsyncResultString(null, AsyncError.INVALID_PROTOCOL_STRING));
			return;
		} else {
			if (parameters != null && !parameters.isEmpty()){
				url += formatParameters(parameters);
			}
			context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
		}
	}

	private String getURL(final String actionName) {
		// Index 1 is the text after the first "?url=", up to any second occurrence of the token.
		String[] splitedProtocol = actionName.split("\\?url=");
		String url = "";
		
		if (splitedProtocol.length > 1) {
			url = splitedProtocol[1];
		}
		return url;
	}

	/**
	 * Starts with "?" and, for each entry, appends the UTF-8 URL-encoded key, ASSIGNMENT, the
	 * encoded value and PARAMETERS_DIVISOR. For a -> "b c" this builds "?a", ASSIGNMENT, "b+c" and
	 * a trailing divisor, since URLEncoder turns a space into "+".
	 */
	public String formatParameters(Map<String, String> parametersMap) {
		final StringBuilder parameters = new StringBuilder("?");

		try {
  		    for (Map.Entry<String, String> entry : parametersMap.entrySet()) {
 
 			    parameters.append(URLEncoder.encode(entry.getKey(), HttpParametersEnum.CHARSET_UTF_8.toString()))
                    .append(QueryStringReservedCaracters.ASSIGNMENT)
                    .append(URLEncoder.encode(entry.getValue(), HttpParametersEnum.CHARSET_UTF_8.toString()))
                    .append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
	    	}
		} catch (UnsupportedEncodingException e) {
		    parameters.delete(0, parameters.length() - 1);
		    // If the charset is rejected, the entries are appended again without encoding.
		    for(Map.Entry<String, String> entry : parametersMap.entrySet() ){
		    	parameters.append(entry.getKey())
		                  .append(QueryStringReservedCaracters.ASSIGNMENT)
		                  .append(entry.getValue())
		                  .append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
		    }
		}
		
		// Removes the divisor left after the last entry, so the query does not end with it.
		if (parameters.length() > 0) {
			parameters.deleteCharAt(parameters.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString()));
		}
		return parameters.toString();
	}
	
}
