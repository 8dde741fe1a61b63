/*
 * Binds the activity_bienvenido layout, which has a ScrollView root, to a LinearLayout, two
 * TextViews, four Buttons and a plain View, all held as final fields. inflate delegates to bind.
 * bind takes the root itself as RelativeLayout1 and looks up the other eight children by id in a
 * fixed order. It builds the binding only if every child is found. A missing child ends in a
 * NullPointerException carrying that child's resource name.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityBienvenidoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  /**
   * Typed as LinearLayout; a view with this id of another type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout RelativeLayout2;

  @NonNull
  public final TextView bienvenidaOnboarding;

  @NonNull
  public final TextView bienvenidaOriginal;

  @NonNull
  public final Button bienvenidoBtAunNoTengo;

  @NonNull
  public final Button bienvenidoBtYaTengo;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View loginViewGradientBar;

  @NonNull
  public final Button quieroSerCliente;

  @NonNull
  public final Button yaSoyCliente;

  private ActivityBienvenidoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull LinearLayout RelativeLayout2,
      @NonNull TextView bienvenidaOnboarding, @NonNull TextView bienvenidaOriginal,
      @NonNull Button bienvenidoBtAunNoTengo, @NonNull Button bienvenidoBtYaTengo,
      @NonNull View loginViewGradientBar, @NonNull Button quieroSerCliente,
      @NonNull Button yaSoyCliente) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.RelativeLayout2 = RelativeLayout2;
    this.bienvenidaOnboarding = bienvenidaOnboarding;
    this.bienvenidaOriginal = bienvenidaOriginal;
    this.bienvenidoBtAunNoTengo = bienvenidoBtAunNoTengo;
    this.bienvenidoBtYaTengo = bienvenidoBtYaTengo;
    this.loginViewGradientBar = loginViewGradientBar;
    this.quieroSerCliente = quieroSerCliente;
    this.yaSoyCliente = yaSoyCliente;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBienvenidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBienvenidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, so root stays
    // the inflated ScrollView.
    View root = inflater.inflate(R.layout.activity_bienvenido, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBienvenidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the first absent view. For example, if
    // bienvenida_original is missing, the search stops there and the Button lookups never run.
    missingId: {
      // Taken from the root by cast instead of a lookup, so it is the same object as rootView and
      // needs no id check.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.RelativeLayout2;
      LinearLayout RelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.bienvenida_onboarding;
      TextView bienvenidaOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (bienvenidaOnboarding == null) {
        break missingId;
      }

      id = R.id.bienvenida_original;
      TextView bienvenidaOriginal = ViewBindings.findChildViewById(rootView, id);
      if (bienvenidaOriginal == null) {
        break missingId;
      }

      id = R.id.bienvenido_bt_aun_no_tengo;
      Button bienvenidoBtAunNoTengo = ViewBindings.findChildViewById(rootView, id);
      if (bienvenidoBtAunNoTengo == null) {
        break missingId;
      }

      id = R.id.bienvenido_bt_ya_tengo;
      Button bienvenidoBtYaTengo = ViewBindings.findChildViewById(rootView, id);
      if (bienvenidoBtYaTengo == null) {
        break missingId;
      }

      id = R.id.login_view_gradient_bar;
      // Declared as View, this lookup can fail only because the view is absent, never because of a
      // mismatched type.
      View loginViewGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGradientBar == null) {
        break missingId;
      }

      id = R.id.quiero_ser_cliente;
      Button quieroSerCliente = ViewBindings.findChildViewById(rootView, id);
      if (quieroSerCliente == null) {
        break missingId;
      }

      id = R.id.ya_soy_cliente;
      Button yaSoyCliente = ViewBindings.findChildViewById(rootView, id);
      if (yaSoyCliente == null) {
        break missingId;
      }

      // All nine children are non-null here, matching the NonNull fields.
      return new ActivityBienvenidoBinding((ScrollView) rootView, RelativeLayout1, RelativeLayout2,
          bienvenidaOnboarding, bienvenidaOriginal, bienvenidoBtAunNoTengo, bienvenidoBtYaTengo,
          loginViewGradientBar, quieroSerCliente, yaSoyCliente);
    }
    // Turns the numeric id into a name such as ar.com.evsania.android:id/ya_soy_cliente for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
