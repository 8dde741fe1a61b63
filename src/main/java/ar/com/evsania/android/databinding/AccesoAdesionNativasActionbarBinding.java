/*
 * Typed view holder for the acceso_adesion_nativas_actionbar layout. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up each required child by ID and
 * returns an instance whose final fields point at those views. A missing child makes bind throw
 * instead of returning a partly filled object, so every field is non-null once the instance
 * exists.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class AccesoAdesionNativasActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ActionBarWrapper;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView logoActionbar;

  @NonNull
  public final ImageView logoActionbar3;

  @NonNull
  public final TextView logoText;

  private AccesoAdesionNativasActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ActionBarWrapper, @NonNull ImageView backArrow,
      @NonNull ImageView logoActionbar, @NonNull ImageView logoActionbar3,
      @NonNull TextView logoText) {
    this.rootView = rootView;
    this.ActionBarWrapper = ActionBarWrapper;
    this.backArrow = backArrow;
    this.logoActionbar = logoActionbar;
    this.logoActionbar3 = logoActionbar3;
    this.logoText = logoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccesoAdesionNativasActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccesoAdesionNativasActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so root is always the layout
    // itself and never the parent.
    View root = inflater.inflate(R.layout.acceso_adesion_nativas_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccesoAdesionNativasActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the wrapper layout, so it is cast rather than looked up and needs no
      // missing-view check.
      LinearLayout ActionBarWrapper = (LinearLayout) rootView;

      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.logo_actionbar;
      ImageView logoActionbar = ViewBindings.findChildViewById(rootView, id);
      if (logoActionbar == null) {
        break missingId;
      }

      id = R.id.logo_actionbar3;
      ImageView logoActionbar3 = ViewBindings.findChildViewById(rootView, id);
      if (logoActionbar3 == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      return new AccesoAdesionNativasActionbarBinding((LinearLayout) rootView, ActionBarWrapper,
          backArrow, logoActionbar, logoActionbar3, logoText);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
