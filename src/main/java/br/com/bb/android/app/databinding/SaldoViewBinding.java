/*
 * Binds the saldo_view layout: a RelativeLayout root with eight required children of mixed types,
 * namely text views, image views, two layouts and a progress bar. bind looks them all up in a
 * fixed order. It returns a binding only when each one is present; otherwise it throws with the
 * first missing id's resource name. Both inflate overloads inflate without attaching and pass the
 * resulting root to bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class SaldoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeSaldoDescription;

  /**
   * A child container found by id. The root itself is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final LinearLayout saldoContainer;

  @NonNull
  public final ProgressBar saldoProgressbar;

  @NonNull
  public final TextView tvSaldoCifrao;

  @NonNull
  public final TextView tvSaldoValue;

  private SaldoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeSaldoDescription, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull LinearLayout saldoContainer, @NonNull ProgressBar saldoProgressbar,
      @NonNull TextView tvSaldoCifrao, @NonNull TextView tvSaldoValue) {
    this.rootView = rootView;
    this.homeSaldoDescription = homeSaldoDescription;
    this.iconContainer = iconContainer;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.saldoContainer = saldoContainer;
    this.saldoProgressbar = saldoProgressbar;
    this.tvSaldoCifrao = tvSaldoCifrao;
    this.tvSaldoValue = tvSaldoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaldoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaldoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step a given parent only supplies layout params. Adding to it happens below, so root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.saldo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaldoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one. If only
      // saldo_progressbar were absent, the five checks before it pass and id is
      // R.id.saldo_progressbar at the break.
      id = R.id.home_saldo_description;
      TextView homeSaldoDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeSaldoDescription == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // findChildViewById is generic over the view type. A view with this id that is not a
      // RelativeLayout fails with ClassCastException on assignment rather than taking the
      // missing-view path.
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivNegative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.ivPositive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.saldo_container;
      LinearLayout saldoContainer = ViewBindings.findChildViewById(rootView, id);
      if (saldoContainer == null) {
        break missingId;
      }

      id = R.id.saldo_progressbar;
      ProgressBar saldoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (saldoProgressbar == null) {
        break missingId;
      }

      id = R.id.tvSaldoCifrao;
      TextView tvSaldoCifrao = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoCifrao == null) {
        break missingId;
      }

      id = R.id.tvSaldoValue;
      TextView tvSaldoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoValue == null) {
        break missingId;
      }

      // Every local is non-null here, which the @NonNull fields rely on.
      return new SaldoViewBinding((RelativeLayout) rootView, homeSaldoDescription, iconContainer,
          ivNegative, ivPositive, saldoContainer, saldoProgressbar, tvSaldoCifrao, tvSaldoValue);
    }
    // getResourceName gives a readable name for id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
