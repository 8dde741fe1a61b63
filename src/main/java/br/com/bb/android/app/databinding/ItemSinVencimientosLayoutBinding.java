/*
 * Gives typed access to the views of item_sin_vencimientos_layout: both inflate overloads build
 * the tree from that layout and pass its root to bind. bind looks up an ImageView and a TextView
 * and stores them with the root. The itemSinVencimientosLayout field is the root ConstraintLayout
 * itself, so it and getRoot return the same object.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemSinVencimientosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alDiaImg;

  @NonNull
  public final TextView informacionTxt;

  @NonNull
  public final ConstraintLayout itemSinVencimientosLayout;

  private ItemSinVencimientosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alDiaImg, @NonNull TextView informacionTxt,
      @NonNull ConstraintLayout itemSinVencimientosLayout) {
    this.rootView = rootView;
    this.alDiaImg = alDiaImg;
    this.informacionTxt = informacionTxt;
    this.itemSinVencimientosLayout = itemSinVencimientosLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinVencimientosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinVencimientosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sin_vencimientos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinVencimientosLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alDiaImg;
      // Lookups run in field order. If alDiaImg is absent, id still holds R.id.alDiaImg and the
      // exception names it, even if informacionTxt is also absent.
      ImageView alDiaImg = ViewBindings.findChildViewById(rootView, id);
      if (alDiaImg == null) {
        break missingId;
      }

      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      ConstraintLayout itemSinVencimientosLayout = (ConstraintLayout) rootView;

      return new ItemSinVencimientosLayoutBinding((ConstraintLayout) rootView, alDiaImg,
          informacionTxt, itemSinVencimientosLayout);
    }
    // Turns the integer id of the first missing view into its full resource name for the message;
    // an id unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
