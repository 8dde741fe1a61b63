/*
 * Binds the activity_activar_token layout: a LinearLayout root holding the LoginControls container
 * and the activar_token_btn_siguiente button. inflate passes the inflated root to bind, which
 * resolves both children by id and throws a NullPointerException naming the first one missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityActivarTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LoginControls;

  @NonNull
  public final Button activarTokenBtnSiguiente;

  private ActivityActivarTokenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LoginControls, @NonNull Button activarTokenBtnSiguiente) {
    this.rootView = rootView;
    this.LoginControls = LoginControls;
    this.activarTokenBtnSiguiente = activarTokenBtnSiguiente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivarTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivarTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activar_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivarTokenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if LoginControls is absent, the message names it even when
    // the button is missing too.
    int id;
    missingId: {
      id = R.id.LoginControls;
      LinearLayout LoginControls = ViewBindings.findChildViewById(rootView, id);
      if (LoginControls == null) {
        break missingId;
      }

      id = R.id.activar_token_btn_siguiente;
      Button activarTokenBtnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (activarTokenBtnSiguiente == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ActivityActivarTokenBinding((LinearLayout) rootView, LoginControls,
          activarTokenBtnSiguiente);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
