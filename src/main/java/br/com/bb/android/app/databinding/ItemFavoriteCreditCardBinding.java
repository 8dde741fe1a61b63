/*
 * Wraps the inflated item_favorite_credit_card layout and holds direct references to its card
 * number text, logo image and vinculate text. The root ConstraintLayout is exposed twice, as
 * getRoot() and as idLayout. Both inflate overloads end in bind, which resolves every required
 * child once, so callers read fields instead of repeating view lookups.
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

public final class ItemFavoriteCreditCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cardNumber;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout idLayout;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView vinculate;

    private ItemFavoriteCreditCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cardNumber, @NonNull ConstraintLayout idLayout,
            @NonNull ImageView imageLogo, @NonNull TextView vinculate) {
        this.rootView = rootView;
        this.cardNumber = cardNumber;
        this.idLayout = idLayout;
        this.imageLogo = imageLogo;
        this.vinculate = vinculate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavoriteCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToParent false lets the inflater build layout params
        // from the parent without adding the view; adding happens only on the next line, and a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_favorite_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteCreditCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cardNumber;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, not with
            // the missing-view exception below.
            ConstraintLayout idLayout = (ConstraintLayout) rootView;

            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.vinculate;
            TextView vinculate = ViewBindings.findChildViewById(rootView, id);
            if (vinculate == null) {
                break missingId;
            }

            return new ItemFavoriteCreditCardBinding((ConstraintLayout) rootView, cardNumber,
                    idLayout, imageLogo, vinculate);
        }
        // For example, if cardNumber resolves but image_logo does not, id still holds
        // R.id.image_logo, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
