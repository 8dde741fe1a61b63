/*
 * Binds the activity_confirmar_pago_grandes_comercios layout, rooted in a LinearLayout, to twelve
 * typed views: the btnPagar button, a GifImageView, six LinearLayout sections and four text views.
 * inflate builds the tree and delegates to bind, which looks each child up by ID in declaration
 * order. The binding is constructed only when all twelve are found. Fields are final and set once
 * in the private constructor, so a binding always refers to a single tree.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityConfirmarPagoGrandesComerciosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPagar;

  /**
   * The element with the gif ID must be a GifImageView or a subclass. The lookup result takes the
   * declared type, so a mismatch shows up as ClassCastException at the assignment.
   */
  @NonNull
  public final GifImageView gif;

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
  public final TextView txtcuota;

  @NonNull
  public final TextView txtmedioDePago;

  @NonNull
  public final TextView txtmonto;

  @NonNull
  public final TextView txtpagara;

  private ActivityConfirmarPagoGrandesComerciosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPagar, @NonNull GifImageView gif, @NonNull LinearLayout llText,
      @NonNull LinearLayout lyContenidoPago, @NonNull LinearLayout lycuotas,
      @NonNull LinearLayout lyloading, @NonNull LinearLayout lymediodepago,
      @NonNull LinearLayout lypagara, @NonNull TextView txtcuota, @NonNull TextView txtmedioDePago,
      @NonNull TextView txtmonto, @NonNull TextView txtpagara) {
    this.rootView = rootView;
    this.btnPagar = btnPagar;
    this.gif = gif;
    this.llText = llText;
    this.lyContenidoPago = lyContenidoPago;
    this.lycuotas = lycuotas;
    this.lyloading = lyloading;
    this.lymediodepago = lymediodepago;
    this.lypagara = lypagara;
    this.txtcuota = txtcuota;
    this.txtmedioDePago = txtmedioDePago;
    this.txtmonto = txtmonto;
    this.txtpagara = txtpagara;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmarPagoGrandesComerciosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmarPagoGrandesComerciosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, while parent still gives layout
    // params. When attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_confirmar_pago_grandes_comercios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmarPagoGrandesComerciosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit. id always holds the ID just
    // searched, so a break leaves the failing ID for the error message. Order matters: if both
    // txtcuota and txtmonto are absent, only txtcuota is reported because the search stops at the
    // first null.
    missingId: {
      id = R.id.btnPagar;
      Button btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // The resource name is ll_text while the field is llText, so searches for one name will not
      // match the other.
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

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException rather than the missing-view error.
      return new ActivityConfirmarPagoGrandesComerciosBinding((LinearLayout) rootView, btnPagar,
          gif, llText, lyContenidoPago, lycuotas, lyloading, lymediodepago, lypagara, txtcuota,
          txtmedioDePago, txtmonto, txtpagara);
    }
    // Converts the numeric ID to its resource name, so the exception reads as, for example,
    // "Missing required view with ID: <package>:id/txtcuota".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
