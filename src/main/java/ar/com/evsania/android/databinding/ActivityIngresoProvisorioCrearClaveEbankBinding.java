/*
 * Gives typed access to the views of the activity_ingreso_provisorio_crear_clave_ebank layout: a
 * root ScrollView, a Button, three BPPasswordEditText2 fields and three LinearLayout containers.
 * The static inflate overloads create the view tree and forward its root to bind. bind resolves
 * each required child by id in a fixed order and stops at the first one it cannot find. A returned
 * instance therefore always holds all eight views, and they stay tied to that one tree for the
 * instance's life.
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

import br.com.bb.android.components.BPPasswordEditText2;

public final class ActivityIngresoProvisorioCrearClaveEbankBinding implements ViewBinding {
  /**
   * getRoot returns this field. It refers to the same ScrollView as RelativeLayout1, since bind
   * fills both from its argument.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ingresoProvisorioCrearClaveEbankBtnNext;

  @NonNull
  public final BPPasswordEditText2 ingresoProvisorioCrearClaveEbankNuevaTxt;

  @NonNull
  public final BPPasswordEditText2 ingresoProvisorioCrearClaveEbankProvisoriaTxt;

  @NonNull
  public final BPPasswordEditText2 ingresoProvisorioCrearClaveEbankRepitaNuevaTxt;

  @NonNull
  public final LinearLayout loginIngresoClave1;

  @NonNull
  public final LinearLayout loginIngresoClave2;

  @NonNull
  public final LinearLayout loginIngresoClave3;

  /**
   * The constructor is reachable only from bind, so no instance can hold a null view despite the
   * plain field assignments below.
   */
  private ActivityIngresoProvisorioCrearClaveEbankBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1,
      @NonNull Button ingresoProvisorioCrearClaveEbankBtnNext,
      @NonNull BPPasswordEditText2 ingresoProvisorioCrearClaveEbankNuevaTxt,
      @NonNull BPPasswordEditText2 ingresoProvisorioCrearClaveEbankProvisoriaTxt,
      @NonNull BPPasswordEditText2 ingresoProvisorioCrearClaveEbankRepitaNuevaTxt,
      @NonNull LinearLayout loginIngresoClave1, @NonNull LinearLayout loginIngresoClave2,
      @NonNull LinearLayout loginIngresoClave3) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ingresoProvisorioCrearClaveEbankBtnNext = ingresoProvisorioCrearClaveEbankBtnNext;
    this.ingresoProvisorioCrearClaveEbankNuevaTxt = ingresoProvisorioCrearClaveEbankNuevaTxt;
    this.ingresoProvisorioCrearClaveEbankProvisoriaTxt = ingresoProvisorioCrearClaveEbankProvisoriaTxt;
    this.ingresoProvisorioCrearClaveEbankRepitaNuevaTxt = ingresoProvisorioCrearClaveEbankRepitaNuevaTxt;
    this.loginIngresoClave1 = loginIngresoClave1;
    this.loginIngresoClave2 = loginIngresoClave2;
    this.loginIngresoClave3 = loginIngresoClave3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoProvisorioCrearClaveEbankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller must add somewhere itself, for example as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoProvisorioCrearClaveEbankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attach set to true it would return the parent
    // instead of the layout root that bind expects. The parent is still used to size the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_ingreso_provisorio_crear_clave_ebank, parent, false);
    // Attaching by hand requires a non-null parent. Calling with attachToParent true and parent
    // null throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoProvisorioCrearClaveEbankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      // Casting the argument confirms that the layout root is a ScrollView. Any other root type
      // throws a ClassCastException instead of the missing-view exception.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      // The order of these lookups decides which id is reported. The Next button is checked first,
      // so a layout lacking both it and loginIngresoClave3 reports only the button.
      id = R.id.ingreso_provisorio_crear_clave_ebank_btn_next;
      Button ingresoProvisorioCrearClaveEbankBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioCrearClaveEbankBtnNext == null) {
        break missingId;
      }

      id = R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt;
      // The lookup returns the declared BPPasswordEditText2 type directly. A view with this id but
      // a different class fails with a ClassCastException at assignment.
      BPPasswordEditText2 ingresoProvisorioCrearClaveEbankNuevaTxt = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioCrearClaveEbankNuevaTxt == null) {
        break missingId;
      }

      id = R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt;
      BPPasswordEditText2 ingresoProvisorioCrearClaveEbankProvisoriaTxt = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioCrearClaveEbankProvisoriaTxt == null) {
        break missingId;
      }

      id = R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt;
      BPPasswordEditText2 ingresoProvisorioCrearClaveEbankRepitaNuevaTxt = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioCrearClaveEbankRepitaNuevaTxt == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave1;
      LinearLayout loginIngresoClave1 = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave1 == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave2;
      LinearLayout loginIngresoClave2 = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave2 == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave3;
      LinearLayout loginIngresoClave3 = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave3 == null) {
        break missingId;
      }

      return new ActivityIngresoProvisorioCrearClaveEbankBinding((ScrollView) rootView, RelativeLayout1,
          ingresoProvisorioCrearClaveEbankBtnNext, ingresoProvisorioCrearClaveEbankNuevaTxt,
          ingresoProvisorioCrearClaveEbankProvisoriaTxt, ingresoProvisorioCrearClaveEbankRepitaNuevaTxt,
          loginIngresoClave1, loginIngresoClave2, loginIngresoClave3);
    }
    // Only reached after a break. getResourceName converts the remembered id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
