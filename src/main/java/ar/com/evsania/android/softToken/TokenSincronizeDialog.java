/*
 * Shows a message in a custom layout that only its button can close, because back presses and
 * outside touches are disabled. The message arrives through the constructor and the arguments
 * bundle. onCreateDialog builds and keeps the dialog that onClick later dismisses.
 */
package ar.com.evsania.android.softToken;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ar.com.evsania.android.R;

public class TokenSincronizeDialog extends DialogFragment implements View.OnClickListener {

	private static final String ARG_MESSAGE = "message";

	/**
	 * Set by onCreateDialog; onClick relies on it, so a click can only be handled after the dialog
	 * has been built.
	 */
	private Dialog dialog;

	private Context context;

	private String message;

	public TokenSincronizeDialog() {
	}

	/**
	 * The message is also kept in the arguments; a dialog that the system makes again with the
	 * empty constructor reads it there and takes its activity as context.
	 */
	public TokenSincronizeDialog(Context context, String message) {
		this.context = context;
		this.message = message;
		Bundle arguments = new Bundle();
		arguments.putString(ARG_MESSAGE, message);
		setArguments(arguments);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// requireArguments throws when the fragment has no arguments, for example when it was made
		// by the empty constructor without a later setArguments.
		if (context == null) {
			context = getActivity();
			message = requireArguments().getString(ARG_MESSAGE);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with no parent because the AlertDialog hosts the view.
		View view = inflater.inflate(R.layout.dialog_token_sincronize, null);
		TextView text = (TextView) view.findViewById(R.id.token_sincronize_text);
		text.setText(message);
		Button button = (Button) view.findViewById(R.id.problemas_token_sincronizar);
		button.setOnClickListener(this);
		builder.setView(view);
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(this);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
