/*
 * Binds the activity_pregunta_seguridad_claves_in_house layout to typed references: its
 * ConstraintLayout root plus twelve child views. These include buttons, two LinearLayouts, a
 * BPSpinner, an ImageView and a plain View. Both inflate overloads inflate the layout detached,
 * optionally attach it to a parent, and then call bind. bind resolves each id in a fixed order and
 * either returns a complete binding or throws a NullPointerException with the first missing id's
 * resource name. Because the constructor is private and called only from bind, a binding never
 * exists with an unset field.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;

public final class ActivityPreguntaSeguridadClavesInHouseBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final Button anterior;

  @NonNull
  public final LinearLayout butonsPregunta2;

  @NonNull
  public final Button continuar;

  @NonNull
  public final Button continuarPaso2;

  @NonNull
  public final TextView generarNuevoPin;

  @NonNull
  public final TextView generarNuevoPin2;

  @NonNull
  public final BPSpinner loginSpTipoDocumento;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view2;

  private ActivityPreguntaSeguridadClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TokenOnlineExitosoControls, @NonNull Button anterior,
      @NonNull LinearLayout butonsPregunta2, @NonNull Button continuar,
      @NonNull Button continuarPaso2, @NonNull TextView generarNuevoPin,
      @NonNull TextView generarNuevoPin2, @NonNull BPSpinner loginSpTipoDocumento,
      @NonNull ImageView spinnerArrow, @NonNull TextView textView5, @NonNull TextView txtTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.anterior = anterior;
    this.butonsPregunta2 = butonsPregunta2;
    this.continuar = continuar;
    this.continuarPaso2 = continuarPaso2;
    this.generarNuevoPin = generarNuevoPin;
    this.generarNuevoPin2 = generarNuevoPin2;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.spinnerArrow = spinnerArrow;
    this.textView5 = textView5;
    this.txtTitle = txtTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreguntaSeguridadClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place the returned root, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreguntaSeguridadClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not the parent. The
    // parent is still given so it can supply layout params. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pregunta_seguridad_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreguntaSeguridadClavesInHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each search, so when a lookup returns null and breaks out, the code
    // after the block reports exactly that view. Views are checked in field order, and the first
    // miss ends the search.
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      id = R.id.anterior;
      Button anterior = ViewBindings.findChildViewById(rootView, id);
      if (anterior == null) {
        break missingId;
      }

      id = R.id.butons_pregunta_2;
      LinearLayout butonsPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (butonsPregunta2 == null) {
        break missingId;
      }

      id = R.id.continuar;
      Button continuar = ViewBindings.findChildViewById(rootView, id);
      if (continuar == null) {
        break missingId;
      }

      id = R.id.continuar_paso_2;
      Button continuarPaso2 = ViewBindings.findChildViewById(rootView, id);
      if (continuarPaso2 == null) {
        break missingId;
      }

      id = R.id.generar_nuevo_pin;
      TextView generarNuevoPin = ViewBindings.findChildViewById(rootView, id);
      if (generarNuevoPin == null) {
        break missingId;
      }

      id = R.id.generar_nuevo_pin2;
      TextView generarNuevoPin2 = ViewBindings.findChildViewById(rootView, id);
      if (generarNuevoPin2 == null) {
        break missingId;
      }

      id = R.id.login_sp_tipo_documento;
      // The lookup's result type is inferred from this declaration. If the view under this id were
      // not a BPSpinner, the assignment would throw ClassCastException rather than take the
      // missing-id path.
      BPSpinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // Declared as plain View, so any class the layout uses under this id is accepted. Only a
      // missing id can fail here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityPreguntaSeguridadClavesInHouseBinding((ConstraintLayout) rootView,
          TokenOnlineExitosoControls, anterior, butonsPregunta2, continuar, continuarPaso2,
          generarNuevoPin, generarNuevoPin2, loginSpTipoDocumento, spinnerArrow, textView5, txtTitle,
          view2);
    }
    // The message carries the full resource name, for example
    // "ar.com.evsania.android:id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
