/*
 * Base dialog fragment whose view comes from a binding supplied by the subclass. onCreateView
 * inflates the binding without attaching it, clears the window background if hasTransparent is
 * set, then applies the two cancel flags. Subclasses must set those fields before the view is
 * created. The public callback field has BottomSheetBindingDialogFragment's Callback type, not
 * this class's own Callback.
 */
package br.com.bb.android.app.nativo.redesign.base.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<T> extends DialogFragment {
    protected T _binding;
    protected Bundle args;
    protected boolean cancelable = true;
    protected boolean cancelOnTouchOutside = true;
    protected boolean hasTransparent;
    public BottomSheetBindingDialogFragment.Callback callback;

    protected abstract ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);
    public abstract String getNameTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        _binding = (T) bindingInflater(inflater, container, false);
        if (hasTransparent){
            removeTransparentBackground();
        }
        initValues();
        return ((ViewBinding) _binding).getRoot();
    }

    private void removeTransparentBackground() {
        // getDialog is null when the fragment is shown embedded rather than as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before the dialog's content is set, which happens after
            // onCreateView returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Both flags default to true, so the dialog can be dismissed with back and with an outside tap
     * unless a subclass changes them.
     */
    private void initValues() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }

    public interface Callback<T> {

        void callback(T dialogInstance, int actionType);

    }

}
