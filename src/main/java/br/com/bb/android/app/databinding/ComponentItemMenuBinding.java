/*
 * Binds a small layout of one ImageView and one TextView under a ConstraintLayout root; bind finds
 * both once by id and callers then read the fields directly.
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

public final class ComponentItemMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * icon and title are looked up in that order in bind, so when both are missing the exception
     * names icon.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ComponentItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while attaching stays
        // optional; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.component_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentItemMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown even though both children were found.
            return new ComponentItemMenuBinding((ConstraintLayout) rootView, icon, title);
        }
        // Reached only by a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
