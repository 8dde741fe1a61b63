/*
 * Opens LoadingScreenGrandesComerciosActivity for the protocol definition this handler was built
 * with. handle first records the calling context as the current activity on BPBaseApplication. It
 * then starts the loading activity with the BBProtocol in the "bbprotocol" extra. Any exception,
 * including a failed cast, is logged rather than thrown.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.components.nativecomponents.LoadingScreen.view.LoadingScreenGrandesComerciosActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * Classe LoadingScreenGrandesComerciosProtocolHandler. Classe que abre a tela de loading.
 */
public class LoadingScreenGrandesComerciosProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

	protected BPBaseApplication mMyApp;
	private BBProtocol mBBProtocol;

	private ProgressDialog mAlternativeLoadingDialog;

	protected A mActivity;
	private Context ctx;

	private static final String ERROR_INESPERADO = "Ha ocurrido un error inesperado.";
	private static final int REQUEST = 112;

	public LoadingScreenGrandesComerciosProtocolHandler(Object... aExtraParameters) {}

	public LoadingScreenGrandesComerciosProtocolHandler(final BBProtocol aInterfaceDefinition) {
		this.mBBProtocol = aInterfaceDefinition;

	}

	@Override
	public void handle(final Context context, final ActionCallback<Void, A> aActionCallback, final String aRequest, final Map<String, String> aParams, final SessionAccounts aLogon) {

		this.ctx = context;

		try {

			// The casts require the application to be a BPBaseApplication and the context to be an
			// Activity; a mismatch ends in the catch below.
			mMyApp = (BPBaseApplication) context.getApplicationContext();
			mMyApp.setCurrentActivity((Activity) ctx);

			Intent intent2 = new Intent(ctx, LoadingScreenGrandesComerciosActivity.class);
			// With CLEAR_TOP, if the loading activity is already in the task, the activities above
			// it are closed instead of stacking a second copy.
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent2.putExtra("bbprotocol", mBBProtocol);

			ctx.startActivity(intent2);

		} catch (final Exception e) {
			BBLog.e(BaseActivity.TAG, "execute", e);
		}

	}

}
