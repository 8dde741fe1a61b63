/*
 * Binds component_pregunta_con_respuesta_texto, a LinearLayout root with a single EditText. Both
 * inflate overloads funnel into bind, which is the only place the EditText is looked up and the
 * only caller of the private constructor. Every instance has therefore passed that check.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ComponentPreguntaConRespuestaTextoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText preguntaEtRespuestaTexto;

  /**
   * Private, so instances come only from bind after the lookup succeeded.
   */
  private ComponentPreguntaConRespuestaTextoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText preguntaEtRespuestaTexto) {
    this.rootView = rootView;
    this.preguntaEtRespuestaTexto = preguntaEtRespuestaTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPreguntaConRespuestaTextoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPreguntaConRespuestaTextoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps inflating and attaching as two separate steps;
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.component_pregunta_con_respuesta_texto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPreguntaConRespuestaTextoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pregunta_et_respuesta_texto;
      // findChildViewById searches the views under the root and gives null, rather than throwing,
      // when nothing carries the ID.
      EditText preguntaEtRespuestaTexto = ViewBindings.findChildViewById(rootView, id);
      if (preguntaEtRespuestaTexto == null) {
        break missingId;
      }

      return new ComponentPreguntaConRespuestaTextoBinding((LinearLayout) rootView,
          preguntaEtRespuestaTexto);
    }
    // The exception carries the resource name instead of the raw integer, so the absent view can
    // be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
