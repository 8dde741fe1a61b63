/*
 * Binds a ConstraintLayout-rooted layout holding an amount TextView, a check ImageView, a text, a
 * RecyclerView and a button to typed final fields. The inflate overloads create the root view and
 * pass it to bind. bind looks up the five children in order and either hands them to the private
 * constructor or throws, naming the first id not found.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentConfirmationAfipBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is spelled as the layout id afip_vep_pagar_ammount, so renaming one means
   * renaming the other.
   */
  @NonNull
  public final TextView afipVepPagarAmmount;

  @NonNull
  public final ImageView confirmCheckPs;

  @NonNull
  public final TextView confirmListoTxt;

  @NonNull
  public final RecyclerView recyclerPagarView;

  @NonNull
  public final Button showInvoiceLayoutBtn;

  /**
   * Private; bind calls it only after every lookup returns non-null.
   */
  private FragmentConfirmationAfipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afipVepPagarAmmount, @NonNull ImageView confirmCheckPs,
      @NonNull TextView confirmListoTxt, @NonNull RecyclerView recyclerPagarView,
      @NonNull Button showInvoiceLayoutBtn) {
    this.rootView = rootView;
    this.afipVepPagarAmmount = afipVepPagarAmmount;
    this.confirmCheckPs = confirmCheckPs;
    this.confirmListoTxt = confirmListoTxt;
    this.recyclerPagarView = recyclerPagarView;
    this.showInvoiceLayoutBtn = showInvoiceLayoutBtn;
  }

  /**
   * Covariant return, so callers receive the ConstraintLayout type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationAfipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationAfipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root that bind needs; parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.fragment_confirmation_afip, parent, false);
    // Calls addView on parent directly, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationAfipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each lookup records its id first, so the break target knows which view failed. If
    // recyclerPagarView is missing, id holds that id and showInvoiceLayoutBtn is never checked.
    missingId: {
      id = R.id.afip_vep_pagar_ammount;
      TextView afipVepPagarAmmount = ViewBindings.findChildViewById(rootView, id);
      if (afipVepPagarAmmount == null) {
        break missingId;
      }

      id = R.id.confirm_check_ps;
      ImageView confirmCheckPs = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckPs == null) {
        break missingId;
      }

      id = R.id.confirm_listo_txt;
      TextView confirmListoTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmListoTxt == null) {
        break missingId;
      }

      id = R.id.recyclerPagarView;
      RecyclerView recyclerPagarView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPagarView == null) {
        break missingId;
      }

      id = R.id.showInvoiceLayoutBtn;
      Button showInvoiceLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (showInvoiceLayoutBtn == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root cast throws ClassCastException if the
      // layout root has another type.
      return new FragmentConfirmationAfipBinding((ConstraintLayout) rootView, afipVepPagarAmmount,
          confirmCheckPs, confirmListoTxt, recyclerPagarView, showInvoiceLayoutBtn);
    }
    // getResourceName turns the recorded id into its full name, so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
