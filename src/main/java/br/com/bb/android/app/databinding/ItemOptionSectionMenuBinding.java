/*
 * Binds the item_option_section_menu layout: a badge ImageView, an inner container
 * ConstraintLayout, and title and subtitle TextViews under a ConstraintLayout root. Every public
 * field is found by id lookup rather than by casting the root. bind checks the four ids in a fixed
 * order and throws on the first one missing. The inflate overloads only create the tree,
 * optionally attach it, and delegate to bind.
 */
package br.com.bb.android.app.databinding;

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

import br.com.bb.android.app.R;

public final class ItemOptionSectionMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeNotification;

    /**
     * Found by id lookup like the other children, rather than taken from the root.
     */
    @NonNull
    public final ConstraintLayout bgOptionSectionMenuContainer;

    @NonNull
    public final TextView subtitleOptionSectionMenuTextview;

    @NonNull
    public final TextView titleOptionSectionMenuTextview;

    private ItemOptionSectionMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView badgeNotification,
            @NonNull ConstraintLayout bgOptionSectionMenuContainer,
            @NonNull TextView subtitleOptionSectionMenuTextview,
            @NonNull TextView titleOptionSectionMenuTextview) {
        this.rootView = rootView;
        this.badgeNotification = badgeNotification;
        this.bgOptionSectionMenuContainer = bgOptionSectionMenuContainer;
        this.subtitleOptionSectionMenuTextview = subtitleOptionSectionMenuTextview;
        this.titleOptionSectionMenuTextview = titleOptionSectionMenuTextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionSectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given; the view is added only on the next
        // line, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_option_section_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionSectionMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.badgeNotification;
            // The order of the lookups decides which id is reported: with badgeNotification and
            // the title both absent, the exception names badgeNotification.
            ImageView badgeNotification = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotification == null) {
                break missingId;
            }

            id = R.id.bgOptionSectionMenuContainer;
            // A view with this id of a type other than ConstraintLayout throws ClassCastException
            // at this assignment rather than the missing-view exception.
            ConstraintLayout bgOptionSectionMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (bgOptionSectionMenuContainer == null) {
                break missingId;
            }

            id = R.id.subtitleOptionSectionMenuTextview;
            TextView subtitleOptionSectionMenuTextview = ViewBindings.findChildViewById(rootView, id);
            if (subtitleOptionSectionMenuTextview == null) {
                break missingId;
            }

            id = R.id.titleOptionSectionMenuTextview;
            TextView titleOptionSectionMenuTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleOptionSectionMenuTextview == null) {
                break missingId;
            }

            // The root cast comes last, after all four lookups, so a root of the wrong type fails
            // here with ClassCastException.
            return new ItemOptionSectionMenuBinding((ConstraintLayout) rootView, badgeNotification,
                    bgOptionSectionMenuContainer, subtitleOptionSectionMenuTextview,
                    titleOptionSectionMenuTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the id left by the last assignment before the break, for example
        // R.id.titleOptionSectionMenuTextview when only the title is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
