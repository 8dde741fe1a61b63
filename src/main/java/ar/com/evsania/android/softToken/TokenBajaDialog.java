/*
 * Confirmation dialog for removing the token from the device. On confirm it wipes all stored token
 * data and opens the initial screen when no user key pass is stored. It then closes the host
 * TokenActivity with the finish code, so the screens above it close too.
 */
package ar.com.evsania.android.softToken;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.appscontainer.FingerprintHelper;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;
import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;

public class TokenBajaDialog extends TokenActivationDialog implements View.OnClickListener {
	public TokenBajaDialog() {
	}

	public TokenBajaDialog(TokenActivity activity) {
		this.activity = activity;
		this.message = activity.getResources().getString(R.string.baja_token_leyenda);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// A dialog rebuilt by the system through the empty constructor has no activity yet; the
		// host must then be a TokenActivity or the cast fails.
		if (activity == null) {
			activity = (TokenActivity) getActivity();
			message = activity.getResources().getString(R.string.baja_token_leyenda);
		}
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onClick(View v) {

		Intent intent;
		Logger.logCentralizador("DEBUG", "Se va a dar de baja al token en el dispositivo.");
		TokenConnector.getInstance().deleteToken(activity);

        boolean havePass = FingerprintHelper.haveUserKeyPass(activity);
        if(!havePass) {
			intent = new Intent(activity, InitialActivity.class);
			Logger.logCentralizador("DEBUG", "Se va a ir a IngresoCredencialesTokenActivity.");
			startActivity(intent);
		}
		// Code 98 makes each parent TokenActivity's launcher callback finish its screen as well.
		activity.setResult(TokenActivity.ACTIVITY_CODE_RESULT_FINISH);
		activity.finish();

		dialog.dismiss();
	}
}
