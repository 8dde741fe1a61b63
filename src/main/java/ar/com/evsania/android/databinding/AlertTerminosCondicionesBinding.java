/*
 * Binds alert_terminos_condiciones to four children under a ConstraintLayout root. These are the
 * ConstraintLayout baseContainer, the NestedScrollView baseScroll, the Button btnConfirmar and the
 * TextView txtMessageTyc. Both inflate overloads end in bind. bind resolves the four ids in order
 * and builds the binding only when every one is found, otherwise it throws naming the first
 * missing id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class AlertTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseContainer;

  /**
   * NestedScrollView is the AndroidX scrolling container; it is required like the other views.
   */
  @NonNull
  public final NestedScrollView baseScroll;

  @NonNull
  public final Button btnConfirmar;

  @NonNull
  public final TextView txtMessageTyc;

  private AlertTerminosCondicionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseContainer, @NonNull NestedScrollView baseScroll,
      @NonNull Button btnConfirmar, @NonNull TextView txtMessageTyc) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseScroll = baseScroll;
    this.btnConfirmar = btnConfirmar;
    this.txtMessageTyc = txtMessageTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches only on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.alert_terminos_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTerminosCondicionesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup here still reports baseContainer.
      id = R.id.baseContainer;
      ConstraintLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.baseScroll;
      NestedScrollView baseScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseScroll == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      Button btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.txt_message_tyc;
      TextView txtMessageTyc = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTyc == null) {
        break missingId;
      }

      return new AlertTerminosCondicionesBinding((ConstraintLayout) rootView, baseContainer,
          baseScroll, btnConfirmar, txtMessageTyc);
    }
    // If txt_message_tyc alone is missing, three lookups succeed, id holds R.id.txt_message_tyc,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
