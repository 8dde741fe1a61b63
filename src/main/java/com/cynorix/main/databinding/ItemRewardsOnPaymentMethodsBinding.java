/*
 * Binds the rewards row shown on payment methods. inflate builds
 * R.layout.item_rewards_on_payment_methods and passes its root to bind, which finds the diamond
 * image and the rewards label and stores them with the root in final fields. Both ways in end in
 * bind, so a returned instance holds no null view.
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

public final class ItemRewardsOnPaymentMethodsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivDiamond;

    public final TextView labelRewards;

    private ItemRewardsOnPaymentMethodsBinding(
            final ConstraintLayout rootView,
            final ImageView ivDiamond,
            final TextView labelRewards
    ) {
        this.rootView = rootView;
        this.ivDiamond = ivDiamond;
        this.labelRewards = labelRewards;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding bind(@NonNull final View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // iv_diamond is checked before labelRewards; whichever is absent first decides the id in
        // the exception.
        missingId: {
            id = R.id.iv_diamond;
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            } else {
                id = R.id.labelRewards;
                TextView labelRewards = ViewBindings.findChildViewById(rootView, id);
                if (labelRewards == null) {
                    break missingId;
                } else {
                    // The cast requires a ConstraintLayout root; any other type throws
                    // ClassCastException here, after both children were found.
                    return new ItemRewardsOnPaymentMethodsBinding((ConstraintLayout) rootView, ivDiamond, labelRewards);
                }
            }
        }
        // For example, with labelRewards missing, id was last set to R.id.labelRewards and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attach is false so the root itself is returned; parent only lends layout params until
        // addView.
        View root = inflater.inflate(R.layout.item_rewards_on_payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
