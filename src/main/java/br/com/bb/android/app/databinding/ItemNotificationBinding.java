/*
 * Binds the item_notification layout: a LinearLayout root and the single notificationText TextView
 * inside it, resolved once by bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationText;

    private ItemNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView notificationText) {
        this.rootView = rootView;
        this.notificationText = notificationText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes the layout params only; attachment happens next and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.notificationText;
            // This is the one required child, so a missing R.id.notificationText is the only case
            // that reaches the exception below.
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            // The root cast happens only after the child is found; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new ItemNotificationBinding((LinearLayout) rootView, notificationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
