/*
 * Holds typed references to the views of component_pregunta_con_respuesta_fecha: a LinearLayout
 * root with an ImageButton and an EditText. inflate builds the view tree and passes its root to
 * bind. bind looks up both children in a fixed order and throws NullPointerException naming the
 * first one it cannot find, so any binding it returns has both fields set.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ComponentPreguntaConRespuestaFechaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if both children are missing the error names this ID.
   */
  @NonNull
  public final ImageButton preguntaBtAbrirDatepicker;

  @NonNull
  public final EditText preguntaEtRespuestaFecha;

  private ComponentPreguntaConRespuestaFechaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton preguntaBtAbrirDatepicker, @NonNull EditText preguntaEtRespuestaFecha) {
    this.rootView = rootView;
    this.preguntaBtAbrirDatepicker = preguntaBtAbrirDatepicker;
    this.preguntaEtRespuestaFecha = preguntaEtRespuestaFecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ComponentPreguntaConRespuestaFechaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true and parent is null, the call fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ComponentPreguntaConRespuestaFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_pregunta_con_respuesta_fecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPreguntaConRespuestaFechaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pregunta_bt_abrir_datepicker;
      ImageButton preguntaBtAbrirDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (preguntaBtAbrirDatepicker == null) {
        break missingId;
      }

      // Reached only when the ImageButton was found. id now switches to the EditText's ID, so a
      // failure here reports this one.
      id = R.id.pregunta_et_respuesta_fecha;
      EditText preguntaEtRespuestaFecha = ViewBindings.findChildViewById(rootView, id);
      if (preguntaEtRespuestaFecha == null) {
        break missingId;
      }

      return new ComponentPreguntaConRespuestaFechaBinding((LinearLayout) rootView,
          preguntaBtAbrirDatepicker, preguntaEtRespuestaFecha);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
