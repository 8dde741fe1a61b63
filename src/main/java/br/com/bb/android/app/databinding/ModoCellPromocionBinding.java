/*
 * Binds modo_cell_promocion: under a ConstraintLayout root it exposes a CardView, an ImageView,
 * five TextViews and three Guidelines as typed fields. bind looks up all ten children in the order
 * the fields are declared and returns a binding only when every one exists. The first one missing
 * is named in a NullPointerException. Unlike the other cell bindings, the root has no named field
 * of its own and is reached only through getRoot.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for the modo_cell_promocion layout.
 */
public final class ModoCellPromocionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewIMG;

  @NonNull
  public final TextView descuento;

  @NonNull
  public final TextView diasDePromo;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout but are found by id like any
   * other child, so a layout lacking any of these three fails bind.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guideright;

  @NonNull
  public final ImageView imagenPromocion;

  @NonNull
  public final TextView porcentajeDescuento;

  @NonNull
  public final TextView rangofechas;

  @NonNull
  public final TextView rubro;

  private ModoCellPromocionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewIMG, @NonNull TextView descuento, @NonNull TextView diasDePromo,
      @NonNull Guideline guideLeft, @NonNull Guideline guidelineTop, @NonNull Guideline guideright,
      @NonNull ImageView imagenPromocion, @NonNull TextView porcentajeDescuento,
      @NonNull TextView rangofechas, @NonNull TextView rubro) {
    this.rootView = rootView;
    this.cardViewIMG = cardViewIMG;
    this.descuento = descuento;
    this.diasDePromo = diasDePromo;
    this.guideLeft = guideLeft;
    this.guidelineTop = guidelineTop;
    this.guideright = guideright;
    this.imagenPromocion = imagenPromocion;
    this.porcentajeDescuento = porcentajeDescuento;
    this.rangofechas = rangofechas;
    this.rubro = rubro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoCellPromocionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoCellPromocionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modo_cell_promocion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoCellPromocionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ten lookups run in fixed order and stop at the first null, so with descuento and rubro both
    // absent the exception names descuento. Once that is resolved, rubro is reported on the next
    // bind.
    missingId: {
      id = R.id.cardViewIMG;
      CardView cardViewIMG = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIMG == null) {
        break missingId;
      }

      id = R.id.descuento;
      TextView descuento = ViewBindings.findChildViewById(rootView, id);
      if (descuento == null) {
        break missingId;
      }

      id = R.id.diasDePromo;
      TextView diasDePromo = ViewBindings.findChildViewById(rootView, id);
      if (diasDePromo == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideright;
      Guideline guideright = ViewBindings.findChildViewById(rootView, id);
      if (guideright == null) {
        break missingId;
      }

      // Lookups for ImageView and TextView children follow the three Guidelines; each assignment
      // casts to the declared class, so a view of the wrong class throws ClassCastException
      // instead.
      id = R.id.imagenPromocion;
      ImageView imagenPromocion = ViewBindings.findChildViewById(rootView, id);
      if (imagenPromocion == null) {
        break missingId;
      }

      id = R.id.porcentajeDescuento;
      TextView porcentajeDescuento = ViewBindings.findChildViewById(rootView, id);
      if (porcentajeDescuento == null) {
        break missingId;
      }

      id = R.id.rangofechas;
      TextView rangofechas = ViewBindings.findChildViewById(rootView, id);
      if (rangofechas == null) {
        break missingId;
      }

      id = R.id.rubro;
      TextView rubro = ViewBindings.findChildViewById(rootView, id);
      if (rubro == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong class passes
      // every lookup and then throws ClassCastException here.
      return new ModoCellPromocionBinding((ConstraintLayout) rootView, cardViewIMG, descuento,
          diasDePromo, guideLeft, guidelineTop, guideright, imagenPromocion, porcentajeDescuento,
          rangofechas, rubro);
    }
    // id is the last value assigned before the break, which is the id of the first missing view in
    // the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
