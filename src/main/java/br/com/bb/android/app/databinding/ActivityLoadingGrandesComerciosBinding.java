/*
 * Binds the activity_loading_grandes_comercios layout, exposing a button, an image view, six
 * LinearLayout groups and five TextViews as typed final fields under a RelativeLayout root. The
 * inflate overloads only build the view tree, then delegate to bind. bind resolves all thirteen
 * children in field order, and it constructs the binding only if every one is found. The first
 * missing child aborts binding with an exception that names its resource ID, so callers never
 * receive an instance with a null field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityLoadingGrandesComerciosBinding implements ViewBinding {
  /**
   * Layout root, handed back by getRoot; the thirteen public fields below are all descendants of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPagar;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout lyContenidoPago;

  @NonNull
  public final LinearLayout lycuotas;

  @NonNull
  public final LinearLayout lyloading;

  @NonNull
  public final LinearLayout lymediodepago;

  @NonNull
  public final LinearLayout lypagara;

  @NonNull
  public final TextView txtconteiner;

  @NonNull
  public final TextView txtcuota;

  @NonNull
  public final TextView txtmedioDePago;

  @NonNull
  public final TextView txtmonto;

  @NonNull
  public final TextView txtpagara;

  /**
   * Arguments follow the same order as the lookups in bind, root first; only bind calls this
   * constructor.
   */
  private ActivityLoadingGrandesComerciosBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPagar, @NonNull ImageView gif, @NonNull LinearLayout llText,
      @NonNull LinearLayout lyContenidoPago, @NonNull LinearLayout lycuotas,
      @NonNull LinearLayout lyloading, @NonNull LinearLayout lymediodepago,
      @NonNull LinearLayout lypagara, @NonNull TextView txtconteiner, @NonNull TextView txtcuota,
      @NonNull TextView txtmedioDePago, @NonNull TextView txtmonto, @NonNull TextView txtpagara) {
    this.rootView = rootView;
    this.btnPagar = btnPagar;
    this.gif = gif;
    this.llText = llText;
    this.lyContenidoPago = lyContenidoPago;
    this.lycuotas = lycuotas;
    this.lyloading = lyloading;
    this.lymediodepago = lymediodepago;
    this.lypagara = lypagara;
    this.txtconteiner = txtconteiner;
    this.txtcuota = txtcuota;
    this.txtmedioDePago = txtmedioDePago;
    this.txtmonto = txtmonto;
    this.txtpagara = txtpagara;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingGrandesComerciosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingGrandesComerciosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; attachment
    // happens below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loading_grandes_comercios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingGrandesComerciosBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run from btnPagar to txtpagara; for example, if lypagara and txtmonto are both
    // missing, lypagara is reached first and is the only ID reported.
    missingId: {
      id = R.id.btnPagar;
      Button btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      // The gif ID is read here as a plain ImageView, so any ImageView subclass with this ID
      // satisfies the lookup; a view of another class causes ClassCastException.
      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.lyContenidoPago;
      LinearLayout lyContenidoPago = ViewBindings.findChildViewById(rootView, id);
      if (lyContenidoPago == null) {
        break missingId;
      }

      id = R.id.lycuotas;
      LinearLayout lycuotas = ViewBindings.findChildViewById(rootView, id);
      if (lycuotas == null) {
        break missingId;
      }

      id = R.id.lyloading;
      LinearLayout lyloading = ViewBindings.findChildViewById(rootView, id);
      if (lyloading == null) {
        break missingId;
      }

      id = R.id.lymediodepago;
      LinearLayout lymediodepago = ViewBindings.findChildViewById(rootView, id);
      if (lymediodepago == null) {
        break missingId;
      }

      id = R.id.lypagara;
      LinearLayout lypagara = ViewBindings.findChildViewById(rootView, id);
      if (lypagara == null) {
        break missingId;
      }

      id = R.id.txtconteiner;
      // findChildViewById searches only below the root, so this ID must sit on a descendant, not
      // on the RelativeLayout itself.
      TextView txtconteiner = ViewBindings.findChildViewById(rootView, id);
      if (txtconteiner == null) {
        break missingId;
      }

      id = R.id.txtcuota;
      TextView txtcuota = ViewBindings.findChildViewById(rootView, id);
      if (txtcuota == null) {
        break missingId;
      }

      id = R.id.txtmedioDePago;
      TextView txtmedioDePago = ViewBindings.findChildViewById(rootView, id);
      if (txtmedioDePago == null) {
        break missingId;
      }

      id = R.id.txtmonto;
      TextView txtmonto = ViewBindings.findChildViewById(rootView, id);
      if (txtmonto == null) {
        break missingId;
      }

      id = R.id.txtpagara;
      TextView txtpagara = ViewBindings.findChildViewById(rootView, id);
      if (txtpagara == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityLoadingGrandesComerciosBinding((RelativeLayout) rootView, btnPagar, gif,
          llText, lyContenidoPago, lycuotas, lyloading, lymediodepago, lypagara, txtconteiner,
          txtcuota, txtmedioDePago, txtmonto, txtpagara);
    }
    // getResourceName converts the int ID into its full resource name so the message points to the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
