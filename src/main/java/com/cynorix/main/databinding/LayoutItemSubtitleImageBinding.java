/*
 * Binds an item with an image, title and subtitle: inflate builds
 * R.layout.layout_item_subtitle_image, and bind finds the three children by id. The root
 * ConstraintLayout fills both rootView and itemSubtitleImage, so those fields always point to the
 * same object.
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

public final class LayoutItemSubtitleImageBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Never looked up by id: it is the root passed to bind.
     */
    public final ConstraintLayout itemSubtitleImage;

    public final TextView subtitle;

    public final TextView title;

    private LayoutItemSubtitleImageBinding(
            final ConstraintLayout rootView,
            final ImageView imageView,
            final ConstraintLayout itemSubtitleImage,
            final TextView subtitle,
            final TextView title
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemSubtitleImage = itemSubtitleImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSubtitleImageBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // Lookups go image_view, subtitle, title; a failure breaks to the throw with id naming the
        // view that was missing.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            } else {
                // The cast sits after the first lookup. With image_view missing, the
                // NullPointerException comes first; otherwise a non-ConstraintLayout root throws
                // ClassCastException here, before subtitle is searched.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle == null) {
                    break missingId;
                } else {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title == null) {
                        break missingId;
                    } else {
                        // constraintLayout is passed twice, once as the root and once as
                        // itemSubtitleImage.
                        return new LayoutItemSubtitleImageBinding(
                                constraintLayout, imageView, constraintLayout, subtitle, title);
                    }
                }
            }
        }
        // For example, a tree that lacks title but holds the other two reports R.id.title by
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutItemSubtitleImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSubtitleImageBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attach is false so the root, not parent, is returned; addView below attaches it only on
        // request.
        View root = inflater.inflate(R.layout.layout_item_subtitle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
