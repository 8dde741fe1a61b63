/*
 * Holds typed references into the view_payment_method_info layout: an ImageView bg, a TextView
 * label, and a nested IncludeCardSelectedBinding for the included card section. inflate creates
 * the layout and passes its root to bind. bind finds each child by id in the order bg, include,
 * paymentSourceLabel, and stops at the first missing one with a NullPointerException naming it.
 * The nested binding is built from the included view before the label is looked up.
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

public final class ViewPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Wraps the included layout's root; that section's children are reached through this binding,
   * not directly.
   */
  @NonNull
  public final IncludeCardSelectedBinding include;

  @NonNull
  public final TextView paymentSourceLabel;

  private ViewPaymentMethodInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull IncludeCardSelectedBinding include, @NonNull TextView paymentSourceLabel) {
    this.rootView = rootView;
    this.bg = bg;
    this.include = include;
    this.paymentSourceLabel = paymentSourceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_payment_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because its concrete type comes from the included layout.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before paymentSourceLabel is checked, so the nested bind executes even when the
      // label turns out to be missing.
      IncludeCardSelectedBinding binding_include = IncludeCardSelectedBinding.bind(include);

      id = R.id.paymentSourceLabel;
      TextView paymentSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentSourceLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every child was found.
      return new ViewPaymentMethodInfoBinding((ConstraintLayout) rootView, bg, binding_include,
          paymentSourceLabel);
    }
    // id names the lookup that failed, which is the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
