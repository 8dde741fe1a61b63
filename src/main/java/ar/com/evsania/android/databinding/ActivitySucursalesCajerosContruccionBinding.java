/*
 * Wraps the activity_sucursales_cajeros_contruccion layout, whose only bound view is its
 * LinearLayout root, exposed both through getRoot and as a public field. inflate inflates the
 * layout detached, optionally attaches it, and hands the root to bind. bind casts it without any
 * child lookups.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.R;

public final class ActivitySucursalesCajerosContruccionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout RelativeLayout1;

  private ActivitySucursalesCajerosContruccionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout1) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySucursalesCajerosContruccionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySucursalesCajerosContruccionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for bind. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sucursales_cajeros_contruccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySucursalesCajerosContruccionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; both fields then receive this
    // one object.
    LinearLayout RelativeLayout1 = (LinearLayout) rootView;

    return new ActivitySucursalesCajerosContruccionBinding((LinearLayout) rootView,
         RelativeLayout1);
  }
}
