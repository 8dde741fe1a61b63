/*
 * Builds and at once shows an AlertDialog with a title and message, taking the button labels from
 * the app's OK or Yes/No string resources. Each call makes a new dialog from the given context, so
 * that context must be able to show a dialog window.
 */
package br.com.bb.android.error;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.bb.android.R;

public class DialogErrorMessage {

	/**
	 * The OK listener is empty, so pressing OK only closes the dialog.
	 */
	public void showMessage(Context context, String title, String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(context.getText(R.string.api_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Do Nothing
					}
				});
		dialog.create().show();
	}

	/**
	 * Yes is the positive button and No is the negative one, and each calls its own listener.
	 */
	public void showMessageTwoButtons(Context context, String title, String message,
			DialogInterface.OnClickListener clickYes, DialogInterface.OnClickListener clickNo) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setNegativeButton(context.getText(R.string.api_lbl_btn_no), clickNo)
				.setPositiveButton(context.getText(R.string.api_lbl_btn_yes), clickYes);

		dialog.create().show();
	}

	/**
	 * The listener passed in runs when OK is pressed.
	 */
	public void showMessage(Context context, String title, String message,
                            DialogInterface.OnClickListener listener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(context.getText(R.string.api_ok), listener);
		dialog.create().show();
	}

    /**
     * Marks the dialog non-cancelable, so back presses and outside touches leave it open and only
     * OK closes it.
     */
    public void showMessage(Context context, String title, String message,
                            boolean cancel, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getText(R.string.api_ok), listener);
        dialog.create().show();
    }
}
