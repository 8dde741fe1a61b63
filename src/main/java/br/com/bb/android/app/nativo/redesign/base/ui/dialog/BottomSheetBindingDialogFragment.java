/*
 * Base bottom-sheet dialog fragment built on a binding supplied by the subclass, with an option to
 * clear the window background. onCreateView inflates the binding and applies transparency.
 * onCreateDialog adds a show listener that sets the sheet's peek height to half the screen height,
 * so the sheet first opens halfway up. The nested Callback lets a dialog report an action code
 * back to whoever set the callback field.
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
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.nativo.redesign.utils.UtilsHelper;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetBindingDialogFragment<S> extends BottomSheetDialogFragment {
    protected S _binding;
    protected Bundle args;
    protected boolean hasTransparent;
    protected boolean isHalfExpanded;

    public Callback callback;

    protected abstract ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);
    public abstract String getNameTag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = (S) bindingInflater(inflater, container, false);
        if (hasTransparent){
            removeTransparentBackground();
        }
        return ((ViewBinding) _binding).getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container view exists only once the dialog is shown, so the peek height is
        // set from here.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            // design_bottom_sheet is the Material library's id for the frame holding the sheet
            // content; it may be missing, hence the null check.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog shows.
                final int screenHeight = UtilsHelper.getScreenHeight(requireContext()) ;
                // Truncates toward zero: a 1333 px screen gives 666.5, which is cast to 666.
                int peekHeight = (int) (screenHeight * 0.5);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
            }
        });
        return dialog;
    }

    private void removeTransparentBackground() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public interface Callback<T> {

        /**
         * The meaning of actionType is defined by each implementer.
         */
        void callback(T dialogInstance, int actionType);

    }
}
