/*
 * Binds the ScrollView-rooted activity_seleccion_problema_otro_problema layout, exposing the root
 * under two names and one Button. inflate inflates detached, optionally attaches, then calls bind.
 * bind casts the root and looks up the button by id, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivitySeleccionProblemaOtroProblemaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button otroProblemaLlamar;

  private ActivitySeleccionProblemaOtroProblemaBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button otroProblemaLlamar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.otroProblemaLlamar = otroProblemaLlamar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeleccionProblemaOtroProblemaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeleccionProblemaOtroProblemaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for bind. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_seleccion_problema_otro_problema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeleccionProblemaOtroProblemaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast, not a lookup, so it cannot be missing. A non-ScrollView
      // root throws ClassCastException here.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.otro_problema_llamar;
      Button otroProblemaLlamar = ViewBindings.findChildViewById(rootView, id);
      if (otroProblemaLlamar == null) {
        break missingId;
      }

      // Reached only when the button was found.
      return new ActivitySeleccionProblemaOtroProblemaBinding((ScrollView) rootView,
          RelativeLayout1, otroProblemaLlamar);
    }
    // id still holds otro_problema_llamar's id, the only lookup in bind. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
