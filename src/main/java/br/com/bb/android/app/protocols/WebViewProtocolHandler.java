/*
 * Opens WebViewsActivity and copies every parameter of the protocol given at construction into the
 * launching intent as string extras. It also closes the menu when the host is a
 * TransactionalActivity. The action and parameters passed to handle are not read.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.app.webview.WebViewsActivity;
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
 * ProtocolHandler para abrir uma WebView
 */
public class WebViewProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

	/**
	 * Null when the varargs constructor is used; the intent then carries no extras.
	 */
	private BBProtocol protocol;

	
	@SuppressWarnings(value="UnusedDeclaration")
	public WebViewProtocolHandler(Object... dependencies){}
	public WebViewProtocolHandler(BBProtocol p){this.protocol = p;}

	@Override
	public void handle(Context ctx, ActionCallback<Void, A> defaultHandler, String action,
			Map<String, String> parameters, SessionAccounts sessionAccounts) {
		
		Intent i = new Intent(ctx, WebViewsActivity.class);

		if (protocol != null){
			Map<String,String>parametros = protocol.getParameters();
			for ( Map.Entry<String, String> entry : parametros.entrySet()) {
				i.putExtra(entry.getKey(), entry.getValue());
			}
		}

		ctx.startActivity(i);
		// The menu is closed after startActivity, so the new screen is already requested when it
		// closes.
		if(ctx instanceof TransactionalActivity){
			((TransactionalActivity)ctx).cerrarMenu();
		}

	}

	
	private String getURL(String action) {
		
	    String[] protocolo = action.split("\\?url=");
	    return protocolo.length > 1 ? protocolo[1] : "";
	    
	}

	/**
	 * Builds a query string that starts with '?'. Each entry is added as key, ASSIGNMENT, value
	 * and PARAMETERS_DIVISOR, with key and value URL-encoded in UTF-8, and the last divisor is
	 * then removed. For {"a": "b c"} the encoded pair is "a" and "b+c", since URLEncoder turns a
	 * space into '+'.
	 */
	public String formatParameters(Map<String, String> parameters) {
		StringBuilder sb = new StringBuilder("?");
		try {
			for ( Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append(URLEncoder.encode(entry.getKey(), HttpParametersEnum.CHARSET_UTF_8.toString()))
				  .append(QueryStringReservedCaracters.ASSIGNMENT)
				  .append(URLEncoder.encode(entry.getValue(), HttpParametersEnum.CHARSET_UTF_8.toString()))
				  .append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}
		}catch (UnsupportedEncodingException e) {
			sb.delete(0, sb.length()-1);
			for ( Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append(entry.getKey())
				  .append(QueryStringReservedCaracters.ASSIGNMENT)
				  .append(entry.getValue())
				  .append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}
		}

		// remove the trailing divisor, if any parameter was appended
		if(sb.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString()) >= 0) {
			sb.deleteCharAt(sb.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR.toString()));
		}

		return sb.toString();
	}
	
}
