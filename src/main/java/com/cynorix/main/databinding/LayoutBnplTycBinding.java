/*
 * Binds the terms checkbox block: inflate builds R.layout.layout_bnpl_tyc, and bind finds three
 * images and a text view below the given root. Besides standalone use,
 * LoanBottomSheetDialogFragmentBinding calls bind on its view_tyc child, so that child must be a
 * ConstraintLayout holding all four ids. Every path to an instance passes through bind, so no
 * field is null.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class LayoutBnplTycBinding implements ViewBinding {

    /**
     * The view bind received; when nested in the loan sheet, this is the view_tyc child, not a
     * whole screen.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageviewCheckbox;

    public final ImageView imageviewCheckboxBackground;

    public final ImageView imageviewCheckboxCircle;

    public final TextView textviewTyc;

    private LayoutBnplTycBinding(
            final ConstraintLayout rootView,
            final ImageView imageviewCheckbox,
            final ImageView imageviewCheckboxBackground,
            final ImageView imageviewCheckboxCircle,
            final TextView textviewTyc
    ) {
        this.rootView = rootView;
        this.imageviewCheckbox = imageviewCheckbox;
        this.imageviewCheckboxBackground = imageviewCheckboxBackground;
        this.imageviewCheckboxCircle = imageviewCheckboxCircle;
        this.textviewTyc = textviewTyc;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks only among descendants of rootView, so none of the four ids may sit on the root
     * itself.
     */
    @NonNull
    public static LayoutBnplTycBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // The order is checkbox, background, circle, text. The first null ends the search and
        // later ids are never checked, so only one missing view is reported per call.
        missingId: {
            id = R.id.imageview_checkbox;
            ImageView imageViewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckbox == null) {
                break missingId;
            } else {
                id = R.id.imageview_checkbox_background;
                ImageView imageviewCheckboxBackground = ViewBindings.findChildViewById(rootView, id);
                if (imageviewCheckboxBackground == null) {
                    break missingId;
                } else {
                    id = R.id.imageview_checkbox_circle;
                    ImageView imageviewCheckboxCircle = ViewBindings.findChildViewById(rootView, id);
                    if (imageviewCheckboxCircle == null) {
                        break missingId;
                    } else {
                        id = R.id.textview_tyc;
                        TextView textviewTyc = ViewBindings.findChildViewById(rootView, id);
                        if (textviewTyc == null) {
                            break missingId;
                        } else {
                            // The cast comes last, so a root of the wrong type fails with
                            // ClassCastException only after all four children were found.
                            return new LayoutBnplTycBinding(
                                    (ConstraintLayout) rootView, imageViewCheckbox, imageviewCheckboxBackground, imageviewCheckboxCircle, textviewTyc);
                        }
                    }
                }
            }
        }
        // For example, if only imageview_checkbox_background is absent, id holds that id and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBnplTycBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBnplTycBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Unattached inflation returns the layout root; parent, if given, only lends layout params
        // before the optional addView.
        View root = inflater.inflate(R.layout.layout_bnpl_tyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
