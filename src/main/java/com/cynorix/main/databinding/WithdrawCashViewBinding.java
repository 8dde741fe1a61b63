/*
 * Binds the withdraw_cash_view layout: a divider View, a TextView, and an included amount section
 * wrapped in its own AmountIncludeViewBinding. inflate creates the tree and hands the root to
 * bind. bind checks children in the order amount_withdrawCash, top_divider, tv_withdrawCash, and
 * builds the nested binding as soon as the include is found. On the first missing id it throws a
 * NullPointerException naming that id.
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

public final class WithdrawCashViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included amount layout; that section's own views are reached through
   * its fields.
   */
  @NonNull
  public final AmountIncludeViewBinding amountWithdrawCash;

  /**
   * Typed as a plain View, so a view of any class with id top_divider satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvWithdrawCash;

  private WithdrawCashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountIncludeViewBinding amountWithdrawCash, @NonNull View topDivider,
      @NonNull TextView tvWithdrawCash) {
    this.rootView = rootView;
    this.amountWithdrawCash = amountWithdrawCash;
    this.topDivider = topDivider;
    this.tvWithdrawCash = tvWithdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only on request; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCashViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.amount_withdrawCash;
      // Fetched as a View because the include's root type is decided by the included layout, not
      // here.
      View amountWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (amountWithdrawCash == null) {
        break missingId;
      }
      AmountIncludeViewBinding binding_amountWithdrawCash = AmountIncludeViewBinding.bind(amountWithdrawCash);

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_withdrawCash;
      TextView tvWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCash == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this unchecked cast throws.
      return new WithdrawCashViewBinding((ConstraintLayout) rootView, binding_amountWithdrawCash,
          topDivider, tvWithdrawCash);
    }
    // For example, if top_divider is missing, id was set to R.id.top_divider just before the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
