/*
 * Binds the simple error layout, whose ConstraintLayout root holds a title, an information text
 * and an image. bind resolves the three child ids and reuses the root itself as
 * errorPagoServiciosLayout. It throws naming the first missing id, and inflate always routes
 * through bind.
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

public final class FragmentErrorSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afipErrorTitle;

  @NonNull
  public final ConstraintLayout errorPagoServiciosLayout;

  @NonNull
  public final TextView informacionTxt;

  @NonNull
  public final ImageView pagoServErrImg;

  private FragmentErrorSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afipErrorTitle, @NonNull ConstraintLayout errorPagoServiciosLayout,
      @NonNull TextView informacionTxt, @NonNull ImageView pagoServErrImg) {
    this.rootView = rootView;
    this.afipErrorTitle = afipErrorTitle;
    this.errorPagoServiciosLayout = errorPagoServiciosLayout;
    this.informacionTxt = informacionTxt;
    this.pagoServErrImg = pagoServErrImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.afip_error_title;
      TextView afipErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (afipErrorTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is taken directly instead of
      // looked up. This step makes no lookup, cannot fail and leaves id unchanged. The field and
      // getRoot return the same object.
      ConstraintLayout errorPagoServiciosLayout = (ConstraintLayout) rootView;

      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      id = R.id.pagoServErrImg;
      ImageView pagoServErrImg = ViewBindings.findChildViewById(rootView, id);
      if (pagoServErrImg == null) {
        break missingId;
      }

      // Both this cast and the one above require the layout's top element to be a
      // ConstraintLayout.
      return new FragmentErrorSimpleBinding((ConstraintLayout) rootView, afipErrorTitle,
          errorPagoServiciosLayout, informacionTxt, pagoServErrImg);
    }
    // Resolves the id of the first missing view, such as informacionTxt, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
