/*
 * Wraps the loan_card_item layout so callers reach its child views through typed final fields.
 * Both inflate overloads build the view tree and pass it to bind, or bind can be called on a tree
 * that already exists. The private constructor is reached only from bind after every lookup
 * succeeded, so a returned instance never holds a null field. The loanAvailable child is wrapped
 * by ViewLoanAvailableBinding, whose own bind runs inside this one.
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
import com.cynorix.main.presentation.components.RewardOnPaymentMethodView;

public final class LoanCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivBankLogo;

  /**
   * A nested binding rather than a View, so the included layout's children are reached as
   * loanAvailable's own fields.
   */
  @NonNull
  public final ViewLoanAvailableBinding loanAvailable;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RewardOnPaymentMethodView rewardOnPaymentMethod;

  private LoanCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView ivBankLogo, @NonNull ViewLoanAvailableBinding loanAvailable,
      @NonNull TextView productName, @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod) {
    this.rootView = rootView;
    this.background = background;
    this.ivBankLogo = ivBankLogo;
    this.loanAvailable = loanAvailable;
    this.productName = productName;
    this.rewardOnPaymentMethod = rewardOnPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into LayoutParams,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams that suit it. False keeps it detached so that
    // bind receives the layout's own root. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.loan_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was missing. For
      // example, an absent ivBankLogo leaves id at R.id.ivBankLogo.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.loanAvailable;
      View loanAvailable = ViewBindings.findChildViewById(rootView, id);
      if (loanAvailable == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, the exception comes from
      // ViewLoanAvailableBinding.bind, before productName is looked up.
      ViewLoanAvailableBinding binding_loanAvailable = ViewLoanAvailableBinding.bind(loanAvailable);

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rewardOnPaymentMethod;
      RewardOnPaymentMethodView rewardOnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rewardOnPaymentMethod == null) {
        break missingId;
      }

      return new LoanCardItemBinding((ConstraintLayout) rootView, background, ivBankLogo,
          binding_loanAvailable, productName, rewardOnPaymentMethod);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
