/*
 * Hands a web address to the app's own custom-tabs receiver through a broadcast rather than
 * opening it directly. handle checks for a "?url=" token and then sends the text after it as the
 * "url" extra. Without the token, the callback gets INVALID_PROTOCOL_STRING. formatParameters
 * builds an encoded query string from a map in the same way as the browser handler, but handle
 * does not call it.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.bb.android.AsyncError;
import br.com.bb.android.connector.HttpParametersEnum;
import br.com.bb.android.connector.QueryStringReservedCaracters;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.results.AsyncResultString;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class CustomTabsProtocolHandler<T,A extends Activity> implements ProtocolHandler<String,A> {



    /**
     * The protocol argument is not stored; both constructors leave the handler without state.
     */
    public CustomTabsProtocolHandler(BBProtocol protocol) {

    }

    public CustomTabsProtocolHandler() {
        
    }
    
	@Override
	public void handle(final Context context, final ActionCallback<String, A> actionCallback, 
					   final String actionName, 
					   Map<String, String> parameters,
					   final SessionAccounts sessionAccounts) {
		
		// The check looks for "?url=", the same token getURL splits on.
		if(!StringUtil.isEmptyString(actionName) && actionName.contains("?url=")){
			// This custom action string is what the receiver must register for to get the
			// broadcast.
			Intent intent = new Intent("br.com.bb.android.app.webview.CUSTOMTABS");
			intent.putExtra("url", getURL(actionName));
			// Limits delivery to receivers in the calling app's own package.
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		} else {
			actionCallback.actionDone(new AsyncResultString(null, AsyncError.INVALID_PROTOCOL_STRING));
		}
		// Logged whether or not a broadcast went out; the callback is called only for an invalid action.
		Log.d("actionProtocol", actionName);
    }

    private String getURL(final String actionName) {
        // Keeps the text between the first "?url=" and any second occurrence; "a?url=b" gives "b".
        String[] splitedProtocol = actionName.split("\\?url=");
        String url = "";

        if (splitedProtocol.length > 1) {
            url = splitedProtocol[1];
        }
        return url;
    }

    /**
     * Starts from "?" and appends UTF-8 encoded key, ASSIGNMENT, value and PARAMETERS_DIVISOR for
     * each entry. On encoding failure the entries are appended again unencoded. The trailing
     * divisor is then removed.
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
            for(Map.Entry<String, String> entry : parametersMap.entrySet() ){
                parameters.append(entry.getKey())
                        .append(QueryStringReservedCaracters.ASSIGNMENT)
                        .append(entry.getValue())
                        .append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
            }
        }

        if (parameters.length() > 0) {
            parameters.deleteCharAt(parameters.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString()));
        }
        return parameters.toString();
    }
}
