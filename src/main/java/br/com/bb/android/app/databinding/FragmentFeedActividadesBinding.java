/*
 * Wraps the inflated fragment_feed_actividades layout and holds a typed reference to its one
 * required list view. Both inflate overloads inflate the layout and hand its root to bind, which
 * looks the list up by id and either builds the binding or throws naming the missing id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentFeedActividadesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, because bind reaches the constructor only after the lookup has
   * returned a view.
   */
  @NonNull
  public final ListView listViewUltimaActividad;

  private FragmentFeedActividadesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listViewUltimaActividad) {
    this.rootView = rootView;
    this.listViewUltimaActividad = listViewUltimaActividad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedActividadesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedActividadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root rather
    // than the parent; the parent, if any, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_feed_actividades, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedActividadesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listViewUltimaActividad;
      ListView listViewUltimaActividad = ViewBindings.findChildViewById(rootView, id);
      if (listViewUltimaActividad == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentFeedActividadesBinding((ConstraintLayout) rootView, listViewUltimaActividad
          );
    }
    // Reached only through the break above; id still holds the id whose lookup failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
