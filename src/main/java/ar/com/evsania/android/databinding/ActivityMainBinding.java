/*
 * Gives typed access to the activity_main layout: a LinearLayout root holding the Button
 * bt_main_login. inflate creates the views and passes the root to bind, which finds the button or
 * throws.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMainLogin;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btMainLogin) {
    this.rootView = rootView;
    this.btMainLogin = btMainLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the LinearLayout root. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is the only required child. If it is absent, this id is what the exception
      // names.
      id = R.id.bt_main_login;
      Button btMainLogin = ViewBindings.findChildViewById(rootView, id);
      if (btMainLogin == null) {
        break missingId;
      }

      // The LinearLayout cast happens here, after the button check, so a wrong root type surfaces
      // as a ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, btMainLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
