/*
 * Wraps the activity_configuracion_exitosa_token layout, whose root is a RelativeLayout, with
 * typed references to one TextView and two Buttons. inflate builds the tree and passes it to bind.
 * bind finds each child in order and throws a NullPointerException naming the first id it cannot
 * find. Unlike the ScrollView bindings, this root has no public alias field, so callers reach it
 * through getRoot.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityConfiguracionExitosaTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ayudaSobreToken;

  @NonNull
  public final Button btVerToken;

  @NonNull
  public final Button btVolverInicio;

  private ActivityConfiguracionExitosaTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ayudaSobreToken, @NonNull Button btVerToken,
      @NonNull Button btVolverInicio) {
    this.rootView = rootView;
    this.ayudaSobreToken = ayudaSobreToken;
    this.btVerToken = btVerToken;
    this.btVolverInicio = btVolverInicio;
  }

  /**
   * Returns the root already typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracionExitosaTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracionExitosaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_configuracion_exitosa_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracionExitosaTokenBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // The root is cast only at construction, after all three lookups, so a root of the wrong type
    // surfaces as ClassCastException only when every child was found.
    missingId: {
      id = R.id.ayuda_sobre_token;
      TextView ayudaSobreToken = ViewBindings.findChildViewById(rootView, id);
      if (ayudaSobreToken == null) {
        break missingId;
      }

      id = R.id.bt_ver_token;
      Button btVerToken = ViewBindings.findChildViewById(rootView, id);
      if (btVerToken == null) {
        break missingId;
      }

      id = R.id.bt_volver_inicio;
      Button btVolverInicio = ViewBindings.findChildViewById(rootView, id);
      if (btVolverInicio == null) {
        break missingId;
      }

      return new ActivityConfiguracionExitosaTokenBinding((RelativeLayout) rootView,
          ayudaSobreToken, btVerToken, btVolverInicio);
    }
    // id holds the last value set before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
