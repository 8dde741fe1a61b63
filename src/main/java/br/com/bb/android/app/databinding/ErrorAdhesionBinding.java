/*
 * Maps the error_adhesion layout's button, image and text onto typed fields through inflate or
 * bind. inflate creates the layout's root and passes it to bind. bind checks the three children in
 * order and throws on the first one that is absent, so every returned instance has all of its
 * fields filled.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ErrorAdhesionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button errorAdhesionVolver;

  @NonNull
  public final ImageView logoError;

  @NonNull
  public final TextView textError;

  private ErrorAdhesionBinding(@NonNull LinearLayout rootView,
      @NonNull Button errorAdhesionVolver, @NonNull ImageView logoError,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.errorAdhesionVolver = errorAdhesionVolver;
    this.logoError = logoError;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorAdhesionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorAdhesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, which keeps root as the layout's root; a later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.error_adhesion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorAdhesionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Order is error_adhesion_volver, logo_error, textError. A missing logo_error, for example,
    // skips the textError check and becomes the reported id.
    missingId: {
      id = R.id.error_adhesion_volver;
      Button errorAdhesionVolver = ViewBindings.findChildViewById(rootView, id);
      if (errorAdhesionVolver == null) {
        break missingId;
      }

      id = R.id.logo_error;
      ImageView logoError = ViewBindings.findChildViewById(rootView, id);
      if (logoError == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ErrorAdhesionBinding((LinearLayout) rootView, errorAdhesionVolver, logoError,
          textError);
    }
    // id holds the lookup that failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
