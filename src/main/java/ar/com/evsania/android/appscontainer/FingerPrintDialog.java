/*
 * Fingerprint prompt shown as a dialog that back presses and outside touches cannot cancel. Its
 * cancel button and its dismissal both report to one click listener supplied through getInstance.
 * The built dialog and its inflated view are kept in public fields, so the owner can dismiss it
 * and change its widgets while it is shown.
 */
package ar.com.evsania.android.appscontainer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import ar.com.evsania.android.R;

public class FingerPrintDialog extends DialogFragment implements View.OnClickListener {

    public Dialog dialog;
    public View.OnClickListener listener;
    public View viewDialog;

    /**
     * Use this factory so the listener is set. An instance made any other way has a null listener,
     * and the null checks below then skip the calls.
     */
    public static FingerPrintDialog getInstance(View.OnClickListener listener) {
        FingerPrintDialog dialog = new FingerPrintDialog();
        dialog.listener = listener;
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        viewDialog = getActivity().getLayoutInflater().inflate(R.layout.fingerprint_dialog, null);
        Button btCancell = (Button) viewDialog.findViewById(R.id.bt_Cancell);
        btCancell.setOnClickListener(this);
        builder.setView(viewDialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public void onClick(
            View v) {
        if (listener != null) listener.onClick(v);
        // Dismissing after the listener call means the owner reacts to the button first; the
        // dismissal then also reaches onDismiss below.
        dialog.dismiss();
    }

    @Override
    public void onDismiss(
            DialogInterface dialog) {
        // A close is reported as a click with a null view, so the listener hears of every close,
        // including ones not caused by the button.
        if (listener != null) listener.onClick(null);
        super.onDismiss(this.dialog);
    }
}
