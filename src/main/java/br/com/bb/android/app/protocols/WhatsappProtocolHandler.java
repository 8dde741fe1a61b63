/*
 * Shares a text message through the system share chooser. The "mensaje" action parameter is
 * URL-decoded. A value starting with "http", in any letter case, is wrapped in a fixed Spanish
 * money-request sentence; other text is sent as it is. A missing or empty value shares a fixed
 * error sentence instead.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.StringUtil;

import java.net.URLDecoder;
import java.util.Map;

/**
 * ProtocolHandler para compartilhar uma mensagem
 */
public class WhatsappProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {


	public static final String TAG = WhatsappProtocolHandler.class.getSimpleName();
	protected A mActivity;
	private BBProtocol mBBProtocol;

	@SuppressWarnings(value = "UnusedDeclaration")
	public WhatsappProtocolHandler(Object... dependencies) {}

	public WhatsappProtocolHandler(BBProtocol transaction) {
		this.mBBProtocol = transaction;
	}

	@Override
	public void handle(final Context context, final ActionCallback<Void, A> defaultHandler, String action,
					   Map<String, String> parameters, final SessionAccounts sessionAccounts) {
		String mensaje = "";

		// Only the "mensaje" key is read. Without it the message stays empty and the error branch
		// below runs.
		Map<String, String> mActionParametersMap = StringUtil.convertActionParameterToMap(action);
		for (Map.Entry<String, String> actionParametersRequest : mActionParametersMap.entrySet()) {
			if (actionParametersRequest.getKey().equals("mensaje")) {
				mensaje = actionParametersRequest.getValue();
			}
		}

		try {
			if (!mensaje.equals("")) {

				final Intent share = new Intent();

				// URLDecoder.decode throws IllegalArgumentException on a malformed escape. The
				// text is then shared as received.
				try {
					// Decoding turns "%20" and '+' into spaces, so "hola+mundo" is shared as "hola
					// mundo".
					mensaje = URLDecoder.decode(mensaje, "UTF-8");
				} catch (IllegalArgumentException decodeEx) {
					decodeEx.printStackTrace();
				}

				share.setAction(Intent.ACTION_SEND);
				// The check runs after decoding, so a link sent percent-encoded still gets the
				// sentence.
				if (mensaje.toLowerCase().startsWith("http")) {
					share.putExtra(Intent.EXTRA_TEXT, "¡Hola! Te realizaron un pedido de dinero. Podés completarlo a través de " +
							"MODO accediendo a " + mensaje);
				} else {
					share.putExtra(Intent.EXTRA_TEXT, mensaje);
				}

				share.setType("text/plain");
				// A null title gives the chooser its default heading. The user may pick any app
				// that accepts text/plain, not only one messaging app.
				context.startActivity(Intent.createChooser(share, null));

			}else{
				final Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_TEXT, "Se ha producido un error y no es posible compartir");

				share.setType("text/plain");
				context.startActivity(Intent.createChooser(share, null));

			}
		} catch (Exception ex) {
			// Errors while starting the chooser, such as no activity matching the intent, are
			// printed and swallowed.
			ex.printStackTrace();
		}
	}
}
