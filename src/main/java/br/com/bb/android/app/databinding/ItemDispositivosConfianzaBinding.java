/*
 * Binds the item_dispositivos_confianza layout, rooted in a ConstraintLayout, to a LinearLayout,
 * two images and two texts. bind looks up LLdevice, forwadArrow, icStatus, nombreDispositivo and
 * thisDispositivo in that order, breaking out on the first null so the message names that id.
 * mainLayout is not looked up: it is the root itself, cast between the icStatus and
 * nombreDispositivo checks.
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

public final class ItemDispositivosConfianzaBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LLdevice;

  @NonNull
  public final ImageView forwadArrow;

  @NonNull
  public final ImageView icStatus;

  /**
   * Alias of rootView; getRoot and mainLayout return the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nombreDispositivo;

  @NonNull
  public final TextView thisDispositivo;

  private ItemDispositivosConfianzaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLdevice, @NonNull ImageView forwadArrow, @NonNull ImageView icStatus,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nombreDispositivo,
      @NonNull TextView thisDispositivo) {
    this.rootView = rootView;
    this.LLdevice = LLdevice;
    this.forwadArrow = forwadArrow;
    this.icStatus = icStatus;
    this.mainLayout = mainLayout;
    this.nombreDispositivo = nombreDispositivo;
    this.thisDispositivo = thisDispositivo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispositivosConfianzaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispositivosConfianzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it, so bind always receives the item's own
    // root.
    View root = inflater.inflate(R.layout.item_dispositivos_confianza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispositivosConfianzaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      id = R.id.LLdevice;
      LinearLayout LLdevice = ViewBindings.findChildViewById(rootView, id);
      if (LLdevice == null) {
        break missingId;
      }

      id = R.id.forwadArrow;
      ImageView forwadArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwadArrow == null) {
        break missingId;
      }

      id = R.id.icStatus;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first three children were
      // found but before the last two are checked; so a non-ConstraintLayout root missing
      // nombreDispositivo fails with ClassCastException rather than the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.nombreDispositivo;
      TextView nombreDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (nombreDispositivo == null) {
        break missingId;
      }

      id = R.id.thisDispositivo;
      TextView thisDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (thisDispositivo == null) {
        break missingId;
      }

      return new ItemDispositivosConfianzaBinding((ConstraintLayout) rootView, LLdevice,
          forwadArrow, icStatus, mainLayout, nombreDispositivo, thisDispositivo);
    }
    // Example: with icStatus absent, the lookup stops at the third step and the message carries
    // the resource name of R.id.icStatus; the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
