/*
 * Shows a non-cancelable progress dialog whose layout and title come from app resources, with no
 * dimming behind it. onCreate prepares the builder that onCreateDialog later turns into the
 * dialog, so onCreate must run first. onStart removes the background dim and closes the soft
 * keyboard. show does not add the fragment when it is already added. dismiss allows state loss and
 * does nothing once the fragment has no activity or is detached.
 */
package br.com.bb.android.gui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.R;
import br.com.bb.android.utils.AndroidUtil;

public class LoadingDialogFragment extends AppCompatDialogFragment {

    public static final  String               TAG           = "LoadingDialogFragment";
    private              AlertDialog.Builder  dialogBuilder;

    public LoadingDialogFragment() {
    }

    @Override
    public void onStart() {
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();

            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A dim amount of zero, together with FLAG_DIM_BEHIND set below, keeps the screen
            // behind fully visible while the dialog is up.
            layoutParams.dimAmount = 0f;

            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            window.setAttributes(layoutParams);
        }

        super.onStart();
        AndroidUtil.closeKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.loading_view, null);

        dialogBuilder.setTitle(R.string.protocols_wait);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Depends on dialogBuilder, which onCreate sets before this runs.
        return dialogBuilder.create();
    }

    @Override
    public void dismiss() {
        // Só fecha se o fragment ainda estiver ligado a uma activity
        if (getActivity() != null && !isDetached()) {
            // Allowing state loss avoids an IllegalStateException when the dialog is dismissed
            // after the activity has saved its state.
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String arg1) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.commitNow();
        // Não adiciona o fragment uma segunda vez
        if (!isAdded()) {
            super.show(fragmentManager, arg1);
        }
    }
}
