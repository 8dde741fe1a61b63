/*
 * Opens a URL carried inside the action string in CustomTabsActivity. handle takes the text after
 * "?url=" as the URL and appends any parameters as an encoded query string. It then starts the
 * activity with the result in the "url" extra. Once the activity is started, the menu is closed if
 * the context is a TransactionalActivity.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.customTabs.CustomTabsActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.connector.HttpParametersEnum;
import br.com.bb.android.connector.QueryStringReservedCaracters;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Exemplo de uso
 * no arquivo de configuracao adicionar url e parametros que serao enviados
 * <action id="OfertasView" class="br.com.bb.android.app.protocols.BrowserWebViewProtocolHandler" type="0">
 * 		<parameter value="url" key=""/>
 * 		<parameter value="someId2" key=""/>
 * </action>
 *
 * no arquivo de parseamento adicionar como uma action.
 * <action method="post" value="chave" id="OfertasView"/>
 *
 * @param <A>
 */

public class BrowserWebViewProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

	private BBProtocol protocol;

	public BrowserWebViewProtocolHandler(Object... aParams) {

	}

	public BrowserWebViewProtocolHandler(BBProtocol protocol) {
		this.protocol = protocol;
	}

	@Override
	public void handle(Context context, ActionCallback<Void, A> callback, String action, Map<String, String> parameters, SessionAccounts logonClientAccount) {
		String url = getURL(action);
		if ("" == url) {
			return;
		}

		if (parameters != null && !parameters.isEmpty()) {
			url += formatParameters(parameters);
		}
		Intent intent = new Intent(context,CustomTabsActivity.class);
		intent.putExtra("url",url);
		context.startActivity(intent);

		if(context instanceof TransactionalActivity) {
			((TransactionalActivity)context).cerrarMenu();
		}
	}

	private String getURL(String action) {

		String[] actionSplit = action.split("\\?url=");

		return actionSplit.length > 1 ? actionSplit[1] : "";
	}

	/**
	 * Writes a leading '?' and then, for each entry, the key URL-encoded as UTF-8, ASSIGNMENT, the
	 * encoded value and PARAMETERS_DIVISOR. URLEncoder turns a space into '+', so the value "1 b"
	 * becomes "1+b". The map must not be empty; handle checks this before calling.
	 */
	public String formatParameters(Map<String, String> parameters) {
		StringBuilder sb = new StringBuilder("?");

		try {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append(URLEncoder.encode(entry.getKey(), HttpParametersEnum.CHARSET_UTF_8.toString()))
						.append(QueryStringReservedCaracters.ASSIGNMENT)
						.append(URLEncoder.encode(entry.getValue(), HttpParametersEnum.CHARSET_UTF_8.toString()))
						.append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}

		} catch (UnsupportedEncodingException e) {
			sb.delete(0, sb.length() - 1);

			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append(entry.getKey())
						.append(QueryStringReservedCaracters.ASSIGNMENT)
						.append(entry.getValue())
						.append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}
		}

		// deleta a ultima cacacter "&"
		if (sb.length() > 0) {
			// Removes the divisor appended after the final entry.
			sb.deleteCharAt(sb.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString()));
		}

		return sb.toString();
	}
}
