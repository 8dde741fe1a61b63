/*
 * Wraps the inflated modo_fragment_exito_transferencia layout and holds typed references to eleven
 * of its child views: seven text views, two buttons and two images. Callers can use either inflate
 * overload, which builds the view tree and hands its root to bind. They can also call bind
 * directly on a tree inflated elsewhere. bind looks up every child by id before the private
 * constructor stores them, so a returned instance always has all eleven fields set. getRoot
 * returns the ConstraintLayout that the caller places on screen.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ModoFragmentExitoTransferenciaBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aLaCuenta;

  @NonNull
  public final Button buttonCompartirComprobante;

  @NonNull
  public final Button buttonIrAlInicio;

  @NonNull
  public final TextView cbuLastDigits;

  @NonNull
  public final TextView detalleCuenta;

  @NonNull
  public final TextView enviasteA;

  @NonNull
  public final TextView fechaTransferencia;

  @NonNull
  public final ImageView iconLogoModo;

  @NonNull
  public final ImageView iconoOK;

  @NonNull
  public final TextView montoEnviado;

  @NonNull
  public final TextView nombreCliente;

  private ModoFragmentExitoTransferenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aLaCuenta, @NonNull Button buttonCompartirComprobante,
      @NonNull Button buttonIrAlInicio, @NonNull TextView cbuLastDigits,
      @NonNull TextView detalleCuenta, @NonNull TextView enviasteA,
      @NonNull TextView fechaTransferencia, @NonNull ImageView iconLogoModo,
      @NonNull ImageView iconoOK, @NonNull TextView montoEnviado, @NonNull TextView nombreCliente) {
    this.rootView = rootView;
    this.aLaCuenta = aLaCuenta;
    this.buttonCompartirComprobante = buttonCompartirComprobante;
    this.buttonIrAlInicio = buttonIrAlInicio;
    this.cbuLastDigits = cbuLastDigits;
    this.detalleCuenta = detalleCuenta;
    this.enviasteA = enviasteA;
    this.fechaTransferencia = fechaTransferencia;
    this.iconLogoModo = iconLogoModo;
    this.iconoOK = iconoOK;
    this.montoEnviado = montoEnviado;
    this.nombreCliente = nombreCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that attach the root themselves, for example through
   * setContentView.
   */
  @NonNull
  public static ModoFragmentExitoTransferenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoFragmentExitoTransferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. The parent argument still supplies the layout params,
    // and attaching, if asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.modo_fragment_exito_transferencia, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoFragmentExitoTransferenciaBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Because id always
    // holds the last id tried, the message names the first view that was missing. Lookups run in
    // the order written: if only detalleCuenta is absent, the four views before it are found and
    // the exception names detalleCuenta, even though later views are never checked.
    missingId: {
      id = R.id.aLaCuenta;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id.
      TextView aLaCuenta = ViewBindings.findChildViewById(rootView, id);
      if (aLaCuenta == null) {
        break missingId;
      }

      id = R.id.button_compartir_comprobante;
      Button buttonCompartirComprobante = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompartirComprobante == null) {
        break missingId;
      }

      id = R.id.button_ir_al_inicio;
      Button buttonIrAlInicio = ViewBindings.findChildViewById(rootView, id);
      if (buttonIrAlInicio == null) {
        break missingId;
      }

      id = R.id.cbu_last_digits;
      TextView cbuLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (cbuLastDigits == null) {
        break missingId;
      }

      id = R.id.detalleCuenta;
      TextView detalleCuenta = ViewBindings.findChildViewById(rootView, id);
      if (detalleCuenta == null) {
        break missingId;
      }

      id = R.id.enviasteA;
      TextView enviasteA = ViewBindings.findChildViewById(rootView, id);
      if (enviasteA == null) {
        break missingId;
      }

      id = R.id.fechaTransferencia;
      TextView fechaTransferencia = ViewBindings.findChildViewById(rootView, id);
      if (fechaTransferencia == null) {
        break missingId;
      }

      id = R.id.icon_logo_modo;
      ImageView iconLogoModo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogoModo == null) {
        break missingId;
      }

      id = R.id.iconoOK;
      ImageView iconoOK = ViewBindings.findChildViewById(rootView, id);
      if (iconoOK == null) {
        break missingId;
      }

      id = R.id.montoEnviado;
      TextView montoEnviado = ViewBindings.findChildViewById(rootView, id);
      if (montoEnviado == null) {
        break missingId;
      }

      id = R.id.nombreCliente;
      TextView nombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (nombreCliente == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModoFragmentExitoTransferenciaBinding((ConstraintLayout) rootView, aLaCuenta,
          buttonCompartirComprobante, buttonIrAlInicio, cbuLastDigits, detalleCuenta, enviasteA,
          fechaTransferencia, iconLogoModo, iconoOK, montoEnviado, nombreCliente);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
