/*
 * Binds fragment_pago_afip_lista_cuenta, a ConstraintLayout root with four TextViews and a
 * RecyclerView named recyclerCuentas. inflate builds the tree and passes it to bind, which
 * resolves the five children beneath the root, in declaration order, and throws
 * NullPointerException naming the first absent one. All fields are final and set once by the
 * private constructor, so an instance only exists when every view was found.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentPagoAfipListaCuentaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afipVepBaseSubtitle;

  @NonNull
  public final TextView afipVepBaseTitle;

  @NonNull
  public final TextView afipVepId;

  @NonNull
  public final TextView afipVepPagarAmmount;

  @NonNull
  public final RecyclerView recyclerCuentas;

  private FragmentPagoAfipListaCuentaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afipVepBaseSubtitle, @NonNull TextView afipVepBaseTitle,
      @NonNull TextView afipVepId, @NonNull TextView afipVepPagarAmmount,
      @NonNull RecyclerView recyclerCuentas) {
    this.rootView = rootView;
    this.afipVepBaseSubtitle = afipVepBaseSubtitle;
    this.afipVepBaseTitle = afipVepBaseTitle;
    this.afipVepId = afipVepId;
    this.afipVepPagarAmmount = afipVepPagarAmmount;
    this.recyclerCuentas = recyclerCuentas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagoAfipListaCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoAfipListaCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and attaching is done explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pago_afip_lista_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoAfipListaCuentaBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup id is updated, so breaking out leaves it on the missing view: with
    // afip_vep_id absent, the message names that ID and the last two lookups never run.
    missingId: {
      id = R.id.afip_vep_base_subtitle;
      TextView afipVepBaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (afipVepBaseSubtitle == null) {
        break missingId;
      }

      id = R.id.afip_vep_base_title;
      TextView afipVepBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (afipVepBaseTitle == null) {
        break missingId;
      }

      id = R.id.afip_vep_id;
      TextView afipVepId = ViewBindings.findChildViewById(rootView, id);
      if (afipVepId == null) {
        break missingId;
      }

      id = R.id.afip_vep_pagar_ammount;
      TextView afipVepPagarAmmount = ViewBindings.findChildViewById(rootView, id);
      if (afipVepPagarAmmount == null) {
        break missingId;
      }

      id = R.id.recyclerCuentas;
      RecyclerView recyclerCuentas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCuentas == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentPagoAfipListaCuentaBinding((ConstraintLayout) rootView,
          afipVepBaseSubtitle, afipVepBaseTitle, afipVepId, afipVepPagarAmmount, recyclerCuentas);
    }
    // getResourceName converts that numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
