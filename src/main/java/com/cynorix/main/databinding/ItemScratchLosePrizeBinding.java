/*
 * Binds the losing-prize item: inflate builds R.layout.item_scratch_lose_prize, and bind finds its
 * single TextView by id. The root ConstraintLayout is stored twice, as rootView and as
 * prizeLoseRewardContainer, so both fields name one object.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class ItemScratchLosePrizeBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout prizeLoseRewardContainer;

    public final TextView itemPrizeLoseReward;

    /**
     * Parameters run text view then container, unlike the field declarations; bind passes them in
     * this order.
     */
    private ItemScratchLosePrizeBinding(
            final ConstraintLayout rootView,
            final TextView itemPrizeLoseReward,
            final ConstraintLayout prizeLoseRewardContainer
    ) {
        this.rootView = rootView;
        this.itemPrizeLoseReward = itemPrizeLoseReward;
        this.prizeLoseRewardContainer = prizeLoseRewardContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScratchLosePrizeBinding bind(@NonNull final View rootView) {
        int id;
        // With only one lookup, the exception below can only name R.id.item_prize_lose_reward.
        missingId: {
            id = R.id.item_prize_lose_reward;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            } else {
                // The container is the root itself, obtained by cast rather than by id; a root of
                // another type throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new ItemScratchLosePrizeBinding(
                        constraintLayout, textView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemScratchLosePrizeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScratchLosePrizeBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so the layout root comes back; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_scratch_lose_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
