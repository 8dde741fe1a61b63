/*
 * Binds the activity_contrato_licencia layout to typed references for a button, an inner
 * LinearLayout, a scroll view and a plain View bar. Its LinearLayout root also serves as the
 * condLinearLayoutParent field. The inflate methods create the layout and call bind, which looks
 * up four children by id in order. bind stops at the first absent child and throws a
 * NullPointerException naming it; otherwise it builds the instance with every field non-null.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityContratoLicenciaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button condAceptar;

  /**
   * The same object as rootView; bind fills both from the view it is given.
   */
  @NonNull
  public final LinearLayout condLinearLayoutParent;

  @NonNull
  public final LinearLayout condLinearlayout1;

  @NonNull
  public final ScrollView condScroll;

  @NonNull
  public final View loginViewGradientBar;

  private ActivityContratoLicenciaBinding(@NonNull LinearLayout rootView,
      @NonNull Button condAceptar, @NonNull LinearLayout condLinearLayoutParent,
      @NonNull LinearLayout condLinearlayout1, @NonNull ScrollView condScroll,
      @NonNull View loginViewGradientBar) {
    this.rootView = rootView;
    this.condAceptar = condAceptar;
    this.condLinearLayoutParent = condLinearLayoutParent;
    this.condLinearlayout1 = condLinearlayout1;
    this.condScroll = condScroll;
    this.loginViewGradientBar = loginViewGradientBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContratoLicenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContratoLicenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; when attachToParent is true, the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_contrato_licencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContratoLicenciaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cond_aceptar;
      Button condAceptar = ViewBindings.findChildViewById(rootView, id);
      if (condAceptar == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated and no break can
      // happen here. A root that is not a LinearLayout throws ClassCastException at this line.
      LinearLayout condLinearLayoutParent = (LinearLayout) rootView;

      id = R.id.cond_linearlayout1;
      LinearLayout condLinearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (condLinearlayout1 == null) {
        break missingId;
      }

      id = R.id.cond_scroll;
      ScrollView condScroll = ViewBindings.findChildViewById(rootView, id);
      if (condScroll == null) {
        break missingId;
      }

      id = R.id.login_view_gradient_bar;
      View loginViewGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGradientBar == null) {
        break missingId;
      }

      return new ActivityContratoLicenciaBinding((LinearLayout) rootView, condAceptar,
          condLinearLayoutParent, condLinearlayout1, condScroll, loginViewGradientBar);
    }
    // Names the first failed lookup: if cond_linearlayout1 and cond_scroll are both absent, the
    // message ends in id/cond_linearlayout1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
