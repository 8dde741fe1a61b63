/*
 * Wraps the view_promo_little layout, exposing two TextViews and an inner ConstraintLayout found
 * by id under a ConstraintLayout root. Both inflate overloads route through bind, so every entry
 * point applies the same checks. bind resolves textview_tooltip, textview_tope and view_tooltip in
 * that order. It throws a NullPointerException carrying the resource name of the first one that is
 * absent.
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

public final class ViewPromoLittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTooltip;

  @NonNull
  public final TextView textviewTope;

  /**
   * A child container with id view_tooltip, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout viewTooltip;

  private ViewPromoLittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTooltip, @NonNull TextView textviewTope,
      @NonNull ConstraintLayout viewTooltip) {
    this.rootView = rootView;
    this.textviewTooltip = textviewTooltip;
    this.textviewTope = textviewTope;
    this.viewTooltip = viewTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, and calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_promo_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoLittleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.textview_tooltip;
      TextView textviewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTooltip == null) {
        break missingId;
      }

      id = R.id.textview_tope;
      TextView textviewTope = ViewBindings.findChildViewById(rootView, id);
      if (textviewTope == null) {
        break missingId;
      }

      id = R.id.view_tooltip;
      // findChildViewById returns a value typed to the assignment target, so a view with this id
      // of another class fails here with ClassCastException.
      ConstraintLayout viewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltip == null) {
        break missingId;
      }

      return new ViewPromoLittleBinding((ConstraintLayout) rootView, textviewTooltip, textviewTope,
          viewTooltip);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
