/*
 * Binds a layout whose root holds a ViewFlipper and three included sub-layouts. Each sub-layout is
 * exposed through its own binding class rather than as a raw view. bind looks up each include by
 * ID, hands the found view to the matching class's bind, and stores the result; the flipper is
 * checked last. Callers reach the sub-layouts' views through errorVu1, errorVu2 and errorVu3.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * {@link ViewBinding} class for {@code activity_activate_token_error_vu.xml}.
 */
public final class ActivityActivateTokenErrorVuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view found under error_vu_1, not that view itself.
   */
  @NonNull
  public final ActivityErrorGestureBinding errorVu1;

  @NonNull
  public final ActivityErrorTryAgainVuBinding errorVu2;

  @NonNull
  public final ActivityErrorTokenVuBinding errorVu3;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityActivateTokenErrorVuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityErrorGestureBinding errorVu1,
      @NonNull ActivityErrorTryAgainVuBinding errorVu2,
      @NonNull ActivityErrorTokenVuBinding errorVu3, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorVu1 = errorVu1;
    this.errorVu2 = errorVu2;
    this.errorVu3 = errorVu3;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenErrorVuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenErrorVuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_token_error_vu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenErrorVuBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.error_vu_1;
      View errorVu1 = ViewBindings.findChildViewById(rootView, id);
      if (errorVu1 == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found. Anything it throws propagates before
      // error_vu_2, error_vu_3 or the flipper is looked up.
      ActivityErrorGestureBinding binding_errorVu1 = ActivityErrorGestureBinding.bind(errorVu1);

      id = R.id.error_vu_2;
      View errorVu2 = ViewBindings.findChildViewById(rootView, id);
      if (errorVu2 == null) {
        break missingId;
      }
      ActivityErrorTryAgainVuBinding binding_errorVu2 = ActivityErrorTryAgainVuBinding.bind(errorVu2);

      id = R.id.error_vu_3;
      View errorVu3 = ViewBindings.findChildViewById(rootView, id);
      if (errorVu3 == null) {
        break missingId;
      }
      ActivityErrorTokenVuBinding binding_errorVu3 = ActivityErrorTokenVuBinding.bind(errorVu3);

      // Checked after all three nested binds, so a missing flipper is reported only when the
      // includes were found and bound.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the three nested bindings are passed in
      // lookup order.
      return new ActivityActivateTokenErrorVuBinding((ConstraintLayout) rootView,
          binding_errorVu1, binding_errorVu2, binding_errorVu3, viewFlipper);
    }
    // Only a failed lookup in this method reaches this message. An exception thrown inside a
    // nested bind leaves the method directly instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
