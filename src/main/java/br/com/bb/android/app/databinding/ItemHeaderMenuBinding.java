/*
 * Binds the item_header_menu layout: the root CardView plus three TextViews for the full name,
 * log-out entry and type segment, all found once in bind. The CardView root is exposed both
 * through getRoot() and as headerMenuCard. Each inflate overload only creates the view tree,
 * optionally attaches it, and hands it to bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemHeaderMenuBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView fullNameUserMenuCard;

    /**
     * Refers to the root itself, not to a child, so changes to its appearance affect the whole
     * item.
     */
    @NonNull
    public final CardView headerMenuCard;

    @NonNull
    public final TextView logOutMenuCard;

    @NonNull
    public final TextView typeSegment;

    private ItemHeaderMenuBinding(@NonNull CardView rootView,
            @NonNull TextView fullNameUserMenuCard, @NonNull CardView headerMenuCard,
            @NonNull TextView logOutMenuCard, @NonNull TextView typeSegment) {
        this.rootView = rootView;
        this.fullNameUserMenuCard = fullNameUserMenuCard;
        this.headerMenuCard = headerMenuCard;
        this.logOutMenuCard = logOutMenuCard;
        this.typeSegment = typeSegment;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root gets no layout params from a container; the
        // three-argument form supplies them when the item goes into a known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fullNameUserMenuCard;
            TextView fullNameUserMenuCard = ViewBindings.findChildViewById(rootView, id);
            if (fullNameUserMenuCard == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a wrong root type throws ClassCastException
            // only after fullNameUserMenuCard was found.
            CardView headerMenuCard = (CardView) rootView;

            id = R.id.logOutMenuCard;
            TextView logOutMenuCard = ViewBindings.findChildViewById(rootView, id);
            if (logOutMenuCard == null) {
                break missingId;
            }

            id = R.id.type_segment;
            TextView typeSegment = ViewBindings.findChildViewById(rootView, id);
            if (typeSegment == null) {
                break missingId;
            }

            return new ItemHeaderMenuBinding((CardView) rootView, fullNameUserMenuCard,
                    headerMenuCard, logOutMenuCard, typeSegment);
        }
        // Turns the numeric id left by the failed step, such as R.id.type_segment when only that
        // child is absent, into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
