/*
 * Gives typed access to the ConstraintLayout root of the
 * activity_select_via_codigo_claves_in_house layout, to three Buttons and to three TextViews. Both
 * inflate overloads inflate the layout detached, attach it to a parent only on request, and pass
 * the root to bind. bind resolves the six ids one after another and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * constructor is private, so a binding with an unset field cannot be built.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivitySelectViaCodigoClavesInHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn01;

  @NonNull
  public final Button btn02;

  @NonNull
  public final Button btnPasosGenerarClave;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once every lookup returned non-null.
   */
  private ActivitySelectViaCodigoClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn01, @NonNull Button btn02, @NonNull Button btnPasosGenerarClave,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btnPasosGenerarClave = btnPasosGenerarClave;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectViaCodigoClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectViaCodigoClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, and the
    // parent still supplies layout params. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_via_codigo_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectViaCodigoClavesInHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. Views are
    // checked in field order, and the first miss skips the rest.
    missingId: {
      id = R.id.btn01;
      Button btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.btn02;
      Button btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn_pasos_generar_clave;
      Button btnPasosGenerarClave = ViewBindings.findChildViewById(rootView, id);
      if (btnPasosGenerarClave == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySelectViaCodigoClavesInHouseBinding((ConstraintLayout) rootView, btn01,
          btn02, btnPasosGenerarClave, textView5, textView6, txtTitle);
    }
    // The message carries the full name, for example "ar.com.evsania.android:id/btn01".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
