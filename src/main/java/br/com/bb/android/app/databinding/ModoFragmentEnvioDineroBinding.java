/*
 * Gives typed access to the views of the modo_fragment_envio_dinero layout, which holds two
 * Buttons, a CurrencyEditText, several nested ConstraintLayout and LinearLayout groups, and a set
 * of images and texts. Both inflate overloads build the tree from the layout and hand its root to
 * bind. bind finds twenty-five child views by id in a fixed order, uses the root itself as
 * containerFragment, and passes all of them to the private constructor. If a layout lacks any of
 * those ids, bind throws a NullPointerException naming the first missing one in lookup order, so
 * the order of the lookups decides which id a broken layout reports.
 */
package br.com.bb.android.app.databinding;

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

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.widgets.CurrencyEditText;

public final class ModoFragmentEnvioDineroBinding implements ViewBinding {
  /**
   * Same object as containerFragment, since both are casts of the view passed to bind; getRoot and
   * containerFragment therefore return one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor, and none is null once bind has
   * returned.
   */
  @NonNull
  public final ImageView backgroundRoundedXL;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final Button buttonConfirmar;

  /**
   * Nested groups such as this one are found by searching from the root, exactly like leaf views,
   * and get no special handling in bind.
   */
  @NonNull
  public final ConstraintLayout cardDetalleCuenta;

  @NonNull
  public final ImageView cardDetalleCuentaImage;

  @NonNull
  public final TextView cardDetalleCuentatextmontoDisponible;

  @NonNull
  public final TextView cardDetalleNumeroCuenta;

  @NonNull
  public final ConstraintLayout cardDetalleUsuario;

  @NonNull
  public final ImageView cardDetalleUsuarioImage;

  @NonNull
  public final TextView cardDetalleUsuarioTextName;

  @NonNull
  public final TextView cardDetalleUsuariotextPhone;

  @NonNull
  public final ImageView cardImageWarningGrave;

  @NonNull
  public final TextView cardSubtituloWarningGrave;

  @NonNull
  public final TextView cardTituloWarningGrave;

  @NonNull
  public final ConstraintLayout cardWarningGrave;

  @NonNull
  public final LinearLayout centerOfImporte;

  @NonNull
  public final TextView conceptoSeleccionado;

  @NonNull
  public final LinearLayout containerDetailWarningGrave;

  /**
   * Not found by id: bind sets it to the root view itself, which is why no lookup or null check
   * exists for it.
   */
  @NonNull
  public final ConstraintLayout containerFragment;

  /**
   * Typed as the app's CurrencyEditText; if the layout puts a view of another class under
   * editText_importe, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CurrencyEditText editTextImporte;

  @NonNull
  public final ImageView iconFlechaAbajo;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView subtituloAQueCuentaEnviar;

  @NonNull
  public final TextView subtituloConcepto;

  @NonNull
  public final TextView subtituloEnviarDineroA;

  @NonNull
  public final TextView titleImporteAEnviar;

  /**
   * Takes views that bind has already resolved and checked; private, so no instance exists with a
   * missing view.
   */
  private ModoFragmentEnvioDineroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundRoundedXL, @NonNull Button buttonCancelar,
      @NonNull Button buttonConfirmar, @NonNull ConstraintLayout cardDetalleCuenta,
      @NonNull ImageView cardDetalleCuentaImage,
      @NonNull TextView cardDetalleCuentatextmontoDisponible,
      @NonNull TextView cardDetalleNumeroCuenta, @NonNull ConstraintLayout cardDetalleUsuario,
      @NonNull ImageView cardDetalleUsuarioImage,
      @NonNull TextView cardDetalleUsuarioTextName, @NonNull TextView cardDetalleUsuariotextPhone,
      @NonNull ImageView cardImageWarningGrave, @NonNull TextView cardSubtituloWarningGrave,
      @NonNull TextView cardTituloWarningGrave, @NonNull ConstraintLayout cardWarningGrave,
      @NonNull LinearLayout centerOfImporte, @NonNull TextView conceptoSeleccionado,
      @NonNull LinearLayout containerDetailWarningGrave,
      @NonNull ConstraintLayout containerFragment, @NonNull CurrencyEditText editTextImporte,
      @NonNull ImageView iconFlechaAbajo, @NonNull ImageView iconWarning,
      @NonNull TextView subtituloAQueCuentaEnviar, @NonNull TextView subtituloConcepto,
      @NonNull TextView subtituloEnviarDineroA, @NonNull TextView titleImporteAEnviar) {
    this.rootView = rootView;
    this.backgroundRoundedXL = backgroundRoundedXL;
    this.buttonCancelar = buttonCancelar;
    this.buttonConfirmar = buttonConfirmar;
    this.cardDetalleCuenta = cardDetalleCuenta;
    this.cardDetalleCuentaImage = cardDetalleCuentaImage;
    this.cardDetalleCuentatextmontoDisponible = cardDetalleCuentatextmontoDisponible;
    this.cardDetalleNumeroCuenta = cardDetalleNumeroCuenta;
    this.cardDetalleUsuario = cardDetalleUsuario;
    this.cardDetalleUsuarioImage = cardDetalleUsuarioImage;
    this.cardDetalleUsuarioTextName = cardDetalleUsuarioTextName;
    this.cardDetalleUsuariotextPhone = cardDetalleUsuariotextPhone;
    this.cardImageWarningGrave = cardImageWarningGrave;
    this.cardSubtituloWarningGrave = cardSubtituloWarningGrave;
    this.cardTituloWarningGrave = cardTituloWarningGrave;
    this.cardWarningGrave = cardWarningGrave;
    this.centerOfImporte = centerOfImporte;
    this.conceptoSeleccionado = conceptoSeleccionado;
    this.containerDetailWarningGrave = containerDetailWarningGrave;
    this.containerFragment = containerFragment;
    this.editTextImporte = editTextImporte;
    this.iconFlechaAbajo = iconFlechaAbajo;
    this.iconWarning = iconWarning;
    this.subtituloAQueCuentaEnviar = subtituloAQueCuentaEnviar;
    this.subtituloConcepto = subtituloConcepto;
    this.subtituloEnviarDineroA = subtituloEnviarDineroA;
    this.titleImporteAEnviar = titleImporteAEnviar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoFragmentEnvioDineroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and has no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoFragmentEnvioDineroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; the addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modo_fragment_envio_dinero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ModoFragmentEnvioDineroBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // A break from any check jumps past the constructor call to the error lines, with id still
    // holding the value that failed.
    missingId: {
      // Lookups follow field order, and the first null decides the message. For example, if both
      // button_cancelar and editText_importe are missing, only button_cancelar is named, because
      // the check for it breaks out before editText_importe is searched.
      id = R.id.background_roundedXL;
      ImageView backgroundRoundedXL = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRoundedXL == null) {
        break missingId;
      }

      id = R.id.button_cancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.button_confirmar;
      Button buttonConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmar == null) {
        break missingId;
      }

      id = R.id.cardDetalleCuenta;
      ConstraintLayout cardDetalleCuenta = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleCuenta == null) {
        break missingId;
      }

      id = R.id.cardDetalleCuentaImage;
      ImageView cardDetalleCuentaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleCuentaImage == null) {
        break missingId;
      }

      id = R.id.cardDetalleCuentatextmontoDisponible;
      // Generic lookup: the declared variable type fixes the class expected, with no separate
      // cast.
      TextView cardDetalleCuentatextmontoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleCuentatextmontoDisponible == null) {
        break missingId;
      }

      id = R.id.cardDetalleNumeroCuenta;
      TextView cardDetalleNumeroCuenta = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleNumeroCuenta == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuario;
      ConstraintLayout cardDetalleUsuario = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuario == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuarioImage;
      ImageView cardDetalleUsuarioImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuarioImage == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuarioTextName;
      TextView cardDetalleUsuarioTextName = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuarioTextName == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuariotextPhone;
      TextView cardDetalleUsuariotextPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuariotextPhone == null) {
        break missingId;
      }

      id = R.id.cardImageWarningGrave;
      ImageView cardImageWarningGrave = ViewBindings.findChildViewById(rootView, id);
      if (cardImageWarningGrave == null) {
        break missingId;
      }

      id = R.id.cardSubtituloWarningGrave;
      TextView cardSubtituloWarningGrave = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtituloWarningGrave == null) {
        break missingId;
      }

      id = R.id.cardTituloWarningGrave;
      TextView cardTituloWarningGrave = ViewBindings.findChildViewById(rootView, id);
      if (cardTituloWarningGrave == null) {
        break missingId;
      }

      id = R.id.cardWarningGrave;
      ConstraintLayout cardWarningGrave = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningGrave == null) {
        break missingId;
      }

      id = R.id.center_of_importe;
      LinearLayout centerOfImporte = ViewBindings.findChildViewById(rootView, id);
      if (centerOfImporte == null) {
        break missingId;
      }

      id = R.id.concepto_seleccionado;
      TextView conceptoSeleccionado = ViewBindings.findChildViewById(rootView, id);
      if (conceptoSeleccionado == null) {
        break missingId;
      }

      id = R.id.container_detail_warning_grave;
      LinearLayout containerDetailWarningGrave = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailWarningGrave == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when views after this point are also missing. id keeps
      // the container_detail_warning_grave value until the next lookup overwrites it.
      ConstraintLayout containerFragment = (ConstraintLayout) rootView;

      id = R.id.editText_importe;
      CurrencyEditText editTextImporte = ViewBindings.findChildViewById(rootView, id);
      if (editTextImporte == null) {
        break missingId;
      }

      id = R.id.icon_flecha_abajo;
      ImageView iconFlechaAbajo = ViewBindings.findChildViewById(rootView, id);
      if (iconFlechaAbajo == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.subtitulo_a_que_cuenta_enviar;
      TextView subtituloAQueCuentaEnviar = ViewBindings.findChildViewById(rootView, id);
      if (subtituloAQueCuentaEnviar == null) {
        break missingId;
      }

      id = R.id.subtitulo_concepto;
      TextView subtituloConcepto = ViewBindings.findChildViewById(rootView, id);
      if (subtituloConcepto == null) {
        break missingId;
      }

      id = R.id.subtitulo_enviar_dinero_a;
      TextView subtituloEnviarDineroA = ViewBindings.findChildViewById(rootView, id);
      if (subtituloEnviarDineroA == null) {
        break missingId;
      }

      id = R.id.title_importe_a_enviar;
      TextView titleImporteAEnviar = ViewBindings.findChildViewById(rootView, id);
      if (titleImporteAEnviar == null) {
        break missingId;
      }

      // Casts rootView a second time, producing the same object already held as containerFragment;
      // the first and last constructor arguments are one instance.
      return new ModoFragmentEnvioDineroBinding((ConstraintLayout) rootView, backgroundRoundedXL,
          buttonCancelar, buttonConfirmar, cardDetalleCuenta, cardDetalleCuentaImage,
          cardDetalleCuentatextmontoDisponible, cardDetalleNumeroCuenta, cardDetalleUsuario,
          cardDetalleUsuarioImage, cardDetalleUsuarioTextName, cardDetalleUsuariotextPhone,
          cardImageWarningGrave, cardSubtituloWarningGrave, cardTituloWarningGrave, cardWarningGrave,
          centerOfImporte, conceptoSeleccionado, containerDetailWarningGrave, containerFragment,
          editTextImporte, iconFlechaAbajo, iconWarning, subtituloAQueCuentaEnviar,
          subtituloConcepto, subtituloEnviarDineroA, titleImporteAEnviar);
    }
    // Reached only through a break; it converts the failed numeric id into its resource name of
    // the form package:id/entry, e.g. the name for icon_warning when that lookup is the first to
    // return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
