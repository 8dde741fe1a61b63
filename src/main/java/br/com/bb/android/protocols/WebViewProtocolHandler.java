/*
 * Holds helpers for building WebView addresses from protocol strings, while its handle method does
 * nothing. getURL pulls the address out of a protocol, and formatParameters turns a parameter map
 * into a query string; handle calls neither of them.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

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
 * Protocol to open a WebView page
 * 
 */
public class WebViewProtocolHandler<T, A extends Activity> implements ProtocolHandler<String, A> {

	/**
	 * The BBProtocol argument is ignored, so both constructors produce the same empty state.
	 */
	public WebViewProtocolHandler(BBProtocol bbProtocol) {
	}

    public WebViewProtocolHandler() {
	}

	@Override
	public void handle(Context activity, ActionCallback<String, A> callback, final String protocol, Map<String, String> dethroner
		    , SessionAccounts accounts) {
	}

	private String getURL(String protocol) {
		// split keeps only the text between the first "?url=" and any second one, so
		// "x?url=a?url=b" gives "a". With no marker the array has one element and the result is
		// empty.
		String[] aux = protocol.split("\\?url=");
		if (aux.length > 1) {
			return aux[1];
		} else {
			return "";
		}
	}
	
	/*
	 * Dado um <code>Map</code>, esse método trata e serializa os objetos do <code>Map</code>
	 * Transforma objeto no formato key=value
	 *
	 * @return <code>String</code> com o <code>Map</code> transformado no formato key=value
	 */
	public String formatParameters(Map<String, String> parametros) {
	
		StringBuilder stringbuffer = new StringBuilder("?");
		try {
			// Keys and values are URL-encoded, so a space becomes "+". The map and every key and
			// value must be non-null.
			for (Map.Entry<String, String> entry : parametros.entrySet()) {
		
				stringbuffer.append(URLEncoder.encode(entry.getKey(),
						HttpParametersEnum.CHARSET_UTF_8.toString()))
						.append(QueryStringReservedCaracters.ASSIGNMENT)
						.append(URLEncoder.encode(entry.getValue(),
								HttpParametersEnum.CHARSET_UTF_8.toString()))
						.append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}
		} catch (UnsupportedEncodingException enc) {
			stringbuffer.delete(0, stringbuffer.length() - 1);
			for (Map.Entry<String, String> entry : parametros.entrySet()) {
				stringbuffer.append(entry.getKey())
						.append(QueryStringReservedCaracters.ASSIGNMENT)
						.append(entry.getValue())
						.append(QueryStringReservedCaracters.PARAMETERS_DIVISOR);
			}
		}
		// Only the divisor after the final pair is deleted, so divisors remain only between pairs.
		int lastDivisor = stringbuffer
				.lastIndexOf(QueryStringReservedCaracters.PARAMETERS_DIVISOR
						.toString());
		if (stringbuffer.length() > 0 && lastDivisor >= 0) {
			stringbuffer.deleteCharAt(lastDivisor);
		}
		return stringbuffer.toString();
	}

}
