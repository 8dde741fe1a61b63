/*
 * Binds an alert block made of an image, a title and a description: inflate builds
 * R.layout.layout_modo_alert, and bind collects the three children under the root. The root must
 * be a ConstraintLayout, and every instance handed out comes from bind, so all three view fields
 * are non-null.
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

public final class LayoutModoAlertBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the very view passed to bind, cast once.
     */
    private final ConstraintLayout rootView;

    public final ImageView alertImageView;

    public final TextView alertTextViewDescription;

    public final TextView alertTextViewTitle;

    private LayoutModoAlertBinding(
            final ConstraintLayout rootView,
            final ImageView alertImageView,
            final TextView alertTextViewDescription,
            final TextView alertTextViewTitle
    ) {
        this.rootView = rootView;
        this.alertImageView = alertImageView;
        this.alertTextViewDescription = alertTextViewDescription;
        this.alertTextViewTitle = alertTextViewTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutModoAlertBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // The image is checked first, then the description, then the title; the first miss stops
        // the chain.
        missingId: {
            id = R.id.alert_image_view;
            ImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
            if (alertImageView == null) {
                break missingId;
            } else {
                id = R.id.alert_text_view_description;
                TextView alertTextViewDescription = ViewBindings.findChildViewById(rootView, id);
                if (alertTextViewDescription == null) {
                    break missingId;
                } else {
                    id = R.id.alert_text_view_title;
                    TextView alertTextViewTitle = ViewBindings.findChildViewById(rootView, id);
                    if (alertTextViewTitle == null) {
                        break missingId;
                    } else {
                        // The cast happens only after all three children were found, so a wrong
                        // root type yields ClassCastException rather than the missing-view error.
                        return new LayoutModoAlertBinding(
                                (ConstraintLayout) rootView, alertImageView, alertTextViewDescription, alertTextViewTitle);
                    }
                }
            }
        }
        // For example, with alert_text_view_description absent, id still names it and the title is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutModoAlertBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutModoAlertBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always inflated unattached so the root itself comes back; attachToParent is honoured by
        // the addView below.
        View root = inflater.inflate(R.layout.layout_modo_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
