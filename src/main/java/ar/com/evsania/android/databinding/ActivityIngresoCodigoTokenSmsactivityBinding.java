/*
 * Binds layout activity_ingreso_codigo_token_smsactivity, which exposes no child views, so the
 * instance only holds its ConstraintLayout root for getRoot. inflate inflates that layout
 * detached, adds it to the parent if asked, and hands it to bind.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.R;

public final class ActivityIngresoCodigoTokenSmsactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIngresoCodigoTokenSmsactivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoCodigoTokenSmsactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoCodigoTokenSmsactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ingreso_codigo_token_smsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoCodigoTokenSmsactivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only guard against a null root. Without
    // it, a null would pass the cast, since casting null succeeds, and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityIngresoCodigoTokenSmsactivityBinding((ConstraintLayout) rootView);
  }
}
