/*
 * A confirmation dialog for resetting the soft token. Accepting deletes the stored token through
 * TokenConnector, opens LoginActivity, sets result 98 on the host TokenActivity, finishes that
 * activity and then dismisses the dialog. Cancelling only dismisses the dialog. Back and touches
 * outside the dialog do not close it, so the user has to choose one of the two buttons.
 */
package ar.com.evsania.android.softToken;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;

public class TokenActivationDialog extends DialogFragment implements View.OnClickListener {
	protected TokenActivity activity;
	protected Dialog dialog;
	protected String message;

	/**
	 * Used when the framework recreates the fragment. In that case activity and message stay null
	 * until onCreateDialog fills them from the attached activity, which must be a TokenActivity.
	 */
	public TokenActivationDialog() {
	}

	public TokenActivationDialog(final TokenActivity activity) {
		this.activity = activity;
		message = activity.getResources().getString(R.string.activar_token_leyenda);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		if (activity == null) {
			activity = (TokenActivity) getActivity();
			message = activity.getResources().getString(R.string.activar_token_leyenda);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(ar.com.evsania.android.R.layout.dialog_token, null);

		((TextView) dialogLayout.findViewById(ar.com.evsania.android.R.id.token_dialog_msg)).setText(message);

		Button aceptar = (Button) dialogLayout.findViewById(ar.com.evsania.android.R.id.token_activacion_aceptar);
		aceptar.setOnClickListener(this);
		Button cancelar = (Button) dialogLayout.findViewById(ar.com.evsania.android.R.id.token_activacion_cancelar);
		cancelar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				dialog.dismiss();
			}
		});

		builder.setView(dialogLayout);
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// DialogFragment is itself a cancel listener, so any cancel of the dialog reaches the
		// fragment.
		dialog.setOnCancelListener(this);

		return dialog;
	}

	@Override
	public void onClick(final View v) {
		// Se borra el token
		TokenConnector.getInstance().deleteToken(activity);

		Intent i = new Intent(activity, LoginActivity.class);
		startActivity(i);
		// Setting 98 before finishing lets the screens that check for 98 close in turn.
		activity.setResult(98);
		activity.finish();
		dialog.dismiss();
	}
}
