/*
 * Binds the activity_configurar_token layout: a RelativeLayout root containing a ScrollView, a
 * LinearLayout, four TextViews, a Button and two BPPasswordEditText2 inputs. inflate creates the
 * tree, and bind resolves the nine child views one by one, so a binding exists only when every one
 * was found. The first missing id is reported in a NullPointerException. The root appears twice,
 * as the private rootView and as the public RelativeLayout1.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.components.BPPasswordEditText2;

public final class ActivityConfigurarTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView activacionTokenTitulo;

  @NonNull
  public final TextView ayudaClaveTokenCajero;

  @NonNull
  public final TextView ayudaCodigoAsociacionToken;

  @NonNull
  public final Button btBotonContinuar;

  @NonNull
  public final BPPasswordEditText2 claveTokenCajero;

  @NonNull
  public final BPPasswordEditText2 codigoAsociacionToken;

  /**
   * A child found by id under the root, unlike the ScrollView aliases in the other bindings, which
   * are the root itself.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView terminosYCondiciones;

  /**
   * Arguments are sorted by name and bind passes them in that order; swapping two same-typed
   * arguments, such as two TextViews, would still compile and bind the wrong views.
   */
  private ActivityConfigurarTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull RelativeLayout RelativeLayout1,
      @NonNull TextView activacionTokenTitulo, @NonNull TextView ayudaClaveTokenCajero,
      @NonNull TextView ayudaCodigoAsociacionToken, @NonNull Button btBotonContinuar,
      @NonNull BPPasswordEditText2 claveTokenCajero,
      @NonNull BPPasswordEditText2 codigoAsociacionToken, @NonNull ScrollView scrollView1,
      @NonNull TextView terminosYCondiciones) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.RelativeLayout1 = RelativeLayout1;
    this.activacionTokenTitulo = activacionTokenTitulo;
    this.ayudaClaveTokenCajero = ayudaClaveTokenCajero;
    this.ayudaCodigoAsociacionToken = ayudaCodigoAsociacionToken;
    this.btBotonContinuar = btBotonContinuar;
    this.claveTokenCajero = claveTokenCajero;
    this.codigoAsociacionToken = codigoAsociacionToken;
    this.scrollView1 = scrollView1;
    this.terminosYCondiciones = terminosYCondiciones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurarTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurarTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_configurar_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurarTokenBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order, so LinearLayout1 is checked before the root cast; e.g. if
    // LinearLayout1 is absent, its name is reported even when the root is not a RelativeLayout.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      // The cast sits between lookups; a root of another type throws ClassCastException here,
      // after LinearLayout1 was found and before the remaining eight searches.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.activacionTokenTitulo;
      TextView activacionTokenTitulo = ViewBindings.findChildViewById(rootView, id);
      if (activacionTokenTitulo == null) {
        break missingId;
      }

      id = R.id.ayudaClaveTokenCajero;
      TextView ayudaClaveTokenCajero = ViewBindings.findChildViewById(rootView, id);
      if (ayudaClaveTokenCajero == null) {
        break missingId;
      }

      id = R.id.ayudaCodigoAsociacionToken;
      TextView ayudaCodigoAsociacionToken = ViewBindings.findChildViewById(rootView, id);
      if (ayudaCodigoAsociacionToken == null) {
        break missingId;
      }

      id = R.id.bt_boton_continuar;
      Button btBotonContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btBotonContinuar == null) {
        break missingId;
      }

      // Both password inputs are assigned to BPPasswordEditText2, so a view with this id of
      // another type fails with ClassCastException rather than the missing-view message.
      id = R.id.claveTokenCajero;
      BPPasswordEditText2 claveTokenCajero = ViewBindings.findChildViewById(rootView, id);
      if (claveTokenCajero == null) {
        break missingId;
      }

      id = R.id.codigoAsociacionToken;
      BPPasswordEditText2 codigoAsociacionToken = ViewBindings.findChildViewById(rootView, id);
      if (codigoAsociacionToken == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.terminos_y_condiciones;
      TextView terminosYCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (terminosYCondiciones == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and RelativeLayout1 end up as
      // the same reference.
      return new ActivityConfigurarTokenBinding((RelativeLayout) rootView, LinearLayout1,
          RelativeLayout1, activacionTokenTitulo, ayudaClaveTokenCajero, ayudaCodigoAsociacionToken,
          btBotonContinuar, claveTokenCajero, codigoAsociacionToken, scrollView1,
          terminosYCondiciones);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
