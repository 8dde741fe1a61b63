package br.com.bb.android.gui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import br.com.bb.android.R;

/**
 * The loading dialog shown while a screen opened from a deep link (after logging in) loads: its own wait title.
 */
public class LoadingFromDeepLinkDialogFragment extends LoadingDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.protocols_wait_from_deeplink)
                .setCancelable(false)
                .setView(getActivity().getLayoutInflater().inflate(R.layout.loading_view, null))
                .create();
    }
}
