/*
 * Holds typed references to the views of one consolidada_item_ultima_actividad row, so callers can
 * fill in its texts and icon without repeated lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind resolves each required child by id and keeps those references
 * in the returned object. bind can also be called on a view that was inflated elsewhere. A missing
 * child makes bind throw before any binding object exists, so once one is built, every public
 * field is non-null.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ConsolidadaItemUltimaActividadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind stores the same object in
   * consolidadaItemUltimaActividad.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextViewAccion;

  @NonNull
  public final TextView TextViewFecha;

  @NonNull
  public final TextView TextViewMonto;

  @NonNull
  public final TextView TextViewNombre;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consolidadaItemUltimaActividad;

  @NonNull
  public final ImageView iconMovement;

  /**
   * A ConstraintLayout container, not an ImageView; the row's ImageView is iconMovement.
   */
  @NonNull
  public final ConstraintLayout imageviewIcon;

  @NonNull
  public final LinearLayout lineaSeparador;

  @NonNull
  public final TextView textViewSigla;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ConsolidadaItemUltimaActividadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextViewAccion, @NonNull TextView TextViewFecha,
      @NonNull TextView TextViewMonto, @NonNull TextView TextViewNombre,
      @NonNull ConstraintLayout consolidadaItemUltimaActividad, @NonNull ImageView iconMovement,
      @NonNull ConstraintLayout imageviewIcon, @NonNull LinearLayout lineaSeparador,
      @NonNull TextView textViewSigla) {
    this.rootView = rootView;
    this.TextViewAccion = TextViewAccion;
    this.TextViewFecha = TextViewFecha;
    this.TextViewMonto = TextViewMonto;
    this.TextViewNombre = TextViewNombre;
    this.consolidadaItemUltimaActividad = consolidadaItemUltimaActividad;
    this.iconMovement = iconMovement;
    this.imageviewIcon = imageviewIcon;
    this.lineaSeparador = lineaSeparador;
    this.textViewSigla = textViewSigla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidadaItemUltimaActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no layout params from a container; use the
    // three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidadaItemUltimaActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params of its type. Attaching
    // is left to the next step so that bind receives the layout root rather than the parent. A
    // true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.consolidada_item_ultima_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidadaItemUltimaActividadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this labeled
    // block. id then names the first missing view for the message built below. With TextViewAccion
    // present but TextViewFecha absent, the message names TextViewFecha and no later lookup runs.
    missingId: {
      id = R.id.TextViewAccion;
      TextView TextViewAccion = ViewBindings.findChildViewById(rootView, id);
      if (TextViewAccion == null) {
        break missingId;
      }

      id = R.id.TextViewFecha;
      TextView TextViewFecha = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFecha == null) {
        break missingId;
      }

      id = R.id.TextViewMonto;
      TextView TextViewMonto = ViewBindings.findChildViewById(rootView, id);
      if (TextViewMonto == null) {
        break missingId;
      }

      id = R.id.TextViewNombre;
      TextView TextViewNombre = ViewBindings.findChildViewById(rootView, id);
      if (TextViewNombre == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before iconMovement and the later lookups.
      ConstraintLayout consolidadaItemUltimaActividad = (ConstraintLayout) rootView;

      id = R.id.iconMovement;
      ImageView iconMovement = ViewBindings.findChildViewById(rootView, id);
      if (iconMovement == null) {
        break missingId;
      }

      id = R.id.imageviewIcon;
      ConstraintLayout imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.lineaSeparador;
      LinearLayout lineaSeparador = ViewBindings.findChildViewById(rootView, id);
      if (lineaSeparador == null) {
        break missingId;
      }

      id = R.id.textViewSigla;
      TextView textViewSigla = ViewBindings.findChildViewById(rootView, id);
      if (textViewSigla == null) {
        break missingId;
      }

      return new ConsolidadaItemUltimaActividadBinding((ConstraintLayout) rootView, TextViewAccion,
          TextViewFecha, TextViewMonto, TextViewNombre, consolidadaItemUltimaActividad,
          iconMovement, imageviewIcon, lineaSeparador, textViewSigla);
    }
    // Reached only via break; getResourceName turns the numeric id into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
