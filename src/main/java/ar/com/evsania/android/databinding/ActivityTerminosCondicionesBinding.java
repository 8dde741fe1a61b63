/*
 * Binds the ScrollView-rooted activity_terminos_condiciones layout, exposing the root under two
 * names and one Button. inflate inflates detached, attaches on request, then calls bind. bind
 * casts the root and finds the button by id, throwing a NullPointerException with that id's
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

public final class ActivityTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same ScrollView object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button activityTerminosCondicionesBtnBack;

  private ActivityTerminosCondicionesBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button activityTerminosCondicionesBtnBack) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.activityTerminosCondicionesBtnBack = activityTerminosCondicionesBtnBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind needs. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_terminos_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminosCondicionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Bound by casting the root instead of searching, so it cannot be missing. A non-ScrollView
      // root throws ClassCastException here.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.activity_terminos_condiciones_btn_back;
      Button activityTerminosCondicionesBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (activityTerminosCondicionesBtnBack == null) {
        break missingId;
      }

      return new ActivityTerminosCondicionesBinding((ScrollView) rootView, RelativeLayout1,
          activityTerminosCondicionesBtnBack);
    }
    // Runs only when the back button was not found; id holds that button's id, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
