/*
 * Binds the item_list_contacto_horizontal layout, giving typed access to a client-name TextView, a
 * contact-status ImageView and a textViewSigla TextView under a ConstraintLayout root. bind looks
 * the three children up in a fixed order and stops at the first absent one. The root itself is
 * reused as mainLayout, so getRoot() and mainLayout return the same view.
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

public final class ItemListContactoHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clientNameTextView;

    @NonNull
    public final ImageView contactStatus;

    /**
     * Alias of rootView, taken by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textViewSigla;

    private ItemListContactoHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView clientNameTextView, @NonNull ImageView contactStatus,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewSigla) {
        this.rootView = rootView;
        this.clientNameTextView = clientNameTextView;
        this.contactStatus = contactStatus;
        this.mainLayout = mainLayout;
        this.textViewSigla = textViewSigla;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListContactoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListContactoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the item is attached on the next lines only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_contacto_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListContactoHorizontalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clientNameTextView;
            TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (clientNameTextView == null) {
                break missingId;
            }

            id = R.id.contactStatus;
            ImageView contactStatus = ViewBindings.findChildViewById(rootView, id);
            if (contactStatus == null) {
                break missingId;
            }

            // The cast happens after the two lookups, so a root of the wrong type fails with
            // ClassCastException only when clientNameTextView and contactStatus are present.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.textViewSigla;
            TextView textViewSigla = ViewBindings.findChildViewById(rootView, id);
            if (textViewSigla == null) {
                break missingId;
            }

            return new ItemListContactoHorizontalBinding((ConstraintLayout) rootView,
                    clientNameTextView, contactStatus, mainLayout, textViewSigla);
        }
        // If clientNameTextView and contactStatus resolve but textViewSigla does not, id was last
        // set to R.id.textViewSigla and that name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
