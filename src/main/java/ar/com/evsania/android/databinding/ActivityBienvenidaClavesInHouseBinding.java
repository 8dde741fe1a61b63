/*
 * Binds the activity_bienvenida_claves_in_house layout to one Button and two TextViews under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind finds
 * loginBtIngresar, txtContentActivarOnline and txtTitle in that order and, at the first one
 * absent, throws naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityBienvenidaClavesInHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final TextView txtContentActivarOnline;

  @NonNull
  public final TextView txtTitle;

  private ActivityBienvenidaClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBtIngresar, @NonNull TextView txtContentActivarOnline,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.loginBtIngresar = loginBtIngresar;
    this.txtContentActivarOnline = txtContentActivarOnline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBienvenidaClavesInHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBienvenidaClavesInHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that root is the ConstraintLayout itself; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bienvenida_claves_in_house, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBienvenidaClavesInHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if txt_title is the only view missing, the first two lookups succeed, the third
    // breaks out, and the message carries the resource name of txt_title.
    missingId: {
      id = R.id.login_bt_ingresar;
      Button loginBtIngresar = ViewBindings.findChildViewById(rootView, id);
      if (loginBtIngresar == null) {
        break missingId;
      }

      id = R.id.txt_content_activar_online;
      TextView txtContentActivarOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtContentActivarOnline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new ActivityBienvenidaClavesInHouseBinding((ConstraintLayout) rootView, loginBtIngresar,
          txtContentActivarOnline, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
