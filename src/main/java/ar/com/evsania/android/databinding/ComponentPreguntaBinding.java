/*
 * Wraps the component_pregunta layout, a LinearLayout root holding one TextView. Both inflate
 * overloads build the view tree and hand its root to bind. bind can also be called directly on a
 * view that is already inflated, and it checks that the child exists before building the immutable
 * holder.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ComponentPreguntaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preguntaText;

  private ComponentPreguntaBinding(@NonNull LinearLayout rootView, @NonNull TextView preguntaText) {
    this.rootView = rootView;
    this.preguntaText = preguntaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPreguntaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPreguntaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand just below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_pregunta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPreguntaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pregunta_text;
      TextView preguntaText = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps to the throw below while id still holds R.id.pregunta_text.
      if (preguntaText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ComponentPreguntaBinding((LinearLayout) rootView, preguntaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
