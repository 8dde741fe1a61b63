/*
 * Gives typed access to the views of the modo_cell_promocion_vertical layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind; a caller holding an
 * already inflated view can call bind directly. bind finds ten child views by id and stores them,
 * with the root, in a new instance whose fields never change afterwards. Every path ends in bind,
 * so a layout that lacks any of the ten ids fails the same way, with a NullPointerException that
 * names the first id not found.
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

public final class ModoCellPromocionVerticalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed ConstraintLayout because bind casts the view it
   * is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewIMG;

  @NonNull
  public final TextView descuento;

  @NonNull
  public final TextView diasDePromo;

  /**
   * The three Guideline fields are ConstraintLayout positioning helpers; they must still be
   * present in the layout, because bind treats them like every other required view.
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

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ModoCellPromocionVerticalBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a parent.
   */
  @NonNull
  public static ModoCellPromocionVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoCellPromocionVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params; attaching is left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.modo_cell_promocion_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoCellPromocionVerticalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Any break leaves this block and skips the constructor call, and id still holds the value
    // from the lookup that failed.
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

      // The cast runs only after all ten lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ModoCellPromocionVerticalBinding((ConstraintLayout) rootView, cardViewIMG,
          descuento, diasDePromo, guideLeft, guidelineTop, guideright, imagenPromocion,
          porcentajeDescuento, rangofechas, rubro);
    }
    // Reached only through a break; it turns the numeric id into its resource name of the form
    // package:id/entry. For example, if only rubro is absent, the message ends in the name for
    // rubro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
