/*
 * Binds the item_footer_menu layout, whose root is itself the only bound view: a TextView exposed
 * both by getRoot() and as lastSignInMenuText, with no child lookups.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class ItemFooterMenuBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView lastSignInMenuText;

    private ItemFooterMenuBinding(@NonNull TextView rootView,
            @NonNull TextView lastSignInMenuText) {
        this.rootView = rootView;
        this.lastSignInMenuText = lastSignInMenuText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFooterMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFooterMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; when attachToParent is true the parent, which
        // must then be non-null, adds it here.
        View root = inflater.inflate(R.layout.item_footer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFooterMenuBinding bind(@NonNull View rootView) {
        // There is no child id to report here, so a null root fails with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to this one view; a root of any other type throws ClassCastException.
        TextView lastSignInMenuText = (TextView) rootView;

        return new ItemFooterMenuBinding((TextView) rootView, lastSignInMenuText);
    }
}
