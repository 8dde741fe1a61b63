/*
 * Gives the user two ways to recover the soft token: synchronize it or start over. The sync button
 * calls TokenConnector.sincronizeToken with a TimeDeltaCallback. While the call runs, a
 * non-cancelable loading dialog is shown. The callback dismisses that dialog, saves the returned
 * delta on success and shows the outcome in a TokenSincronizeDialog. A clickable span in the
 * description text opens TokenActivationDialog, and a result of 98 is forwarded to this screen's
 * caller before it finishes.
 */
package ar.com.evsania.android.softToken;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;

import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;

public class ProblemasTokenActivity extends TokenActivity {

	private static final String LOADING_TAG = "g28194299328433L";
	private static final String TAG = ProblemasTokenActivity.class.toString();
	private LoadingDialogFragment mLoadingDialog;
	private TokenActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_problemas_token);

		Logger.logCentralizador("DEBUG", "Ingresa a \"Problemas con Token\"", this);

		mLoadingDialog = new LoadingDialogFragment();
		mLoadingDialog.setCancelable(false);
		// Holds this screen for the anonymous span below, where this refers to the span.
		mActivity = this;

		Button btnSincronizarToken = (Button) findViewById(R.id.problemas_token_sincronizar);
		btnSincronizarToken.setOnClickListener(new SyncronizerListener(this));

		SpannableString tokenActiv = new SpannableString(
				getString(br.com.bb.android.app.R.string.problemas_desc_activar_token));
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				new TokenActivationDialog(mActivity).show(mActivity.getSupportFragmentManager(),
						"TokenActivation");
			}

			@Override
			public void updateDrawState(TextPaint ds) {// override updateDrawState
				super.updateDrawState(ds);
				ds.setUnderlineText(true);// set to false to remove underline
			}
		};
		// Only the first 18 characters of the description string are clickable and underlined. The
		// resource text must be at least that long, or setSpan throws.
		tokenActiv.setSpan(clickableSpan, 0, 18,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView problemasActivarToken = (TextView) findViewById(R.id.problemas_token_activar);
		problemasActivarToken.setText(tokenActiv);
		// LinkMovementMethod makes the ClickableSpan receive taps, and the highlight color is the
		// color drawn behind the span while it is pressed.
		problemasActivarToken.setMovementMethod(LinkMovementMethod.getInstance());
		problemasActivarToken.setHighlightColor(getResources().getColor(
				br.com.bb.android.R.color.white));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles 98 from screens started for result by passing the code to this screen's caller
		// and finishing.
		if (resultCode == 98) {
			setResult(98);
			finish();
		}
	}

	/**
	 * Acts as both the button's click listener and the sync callback, so the object that shows the
	 * loading dialog is also the one that dismisses it on either outcome.
	 */
	private class SyncronizerListener implements View.OnClickListener, TimeDeltaCallback {
		AppCompatActivity mActivity;

		public SyncronizerListener(AppCompatActivity activity) {
			mActivity = activity;
		}

		@Override
		public void onClick(View arg0) {
			Logger.logCentralizador("DEBUG", "Ingresa a \"Sincronizar Token\".", mActivity);
			mLoadingDialog.show(mActivity.getSupportFragmentManager(), LOADING_TAG);
			// The call returns through onError or onResultsAvailable, and the loading dialog stays
			// up until one of them runs.
			TokenConnector.getInstance().sincronizeToken(false, this);
		}

		@Override
		public void onError(Throwable t) {
			BBLog.e(TAG, "Error al sincronizar token", t);
			mLoadingDialog.dismiss();
			Logger.logCentralizador("DEBUG", "Error de sincronizaci\u00f3n", mActivity);
			showMessageSyncronice(getResources().getString(
					R.string.consulta_token_sincronizacion_fallida_desc));
		}


		@Override
		public void onResultsAvailable(long arg0, int arg1) {
		BBLog.e(TAG, "Sincronizacion exitosa!");
		Logger.logCentralizador("DEBUG", "Sincronizacion exitosa", mActivity);
		// arg0 is the delta stored through saveDelta; arg1 is not used.
		TokenConnector.getInstance().saveDelta(mActivity, arg0);
		mLoadingDialog.dismiss();
		showMessageSyncronice(getResources().getString(R.string.consulta_token_sincronizacion_finalizada_desc));
		}
	}

	private void showMessageSyncronice(String message) {
		TokenSincronizeDialog dialogSincro = new TokenSincronizeDialog(this, message);
		dialogSincro.show(getSupportFragmentManager(), "TokenFragment");
	}
}
