package br.com.bb.android.gui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import br.com.bb.android.R;

/**
 * The loading dialog shown while a screen that asks for the virtual token loads: the token progress view.
 */
public class TokenDialogFragment extends LoadingDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.protocols_wait)
                .setCancelable(false)
                .setView(getActivity().getLayoutInflater().inflate(R.layout.loading_view_token, null))
                .create();
    }
}
