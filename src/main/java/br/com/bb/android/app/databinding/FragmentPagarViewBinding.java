/*
 * Binds fragment_pagar_view, a ConstraintLayout root with two TextViews, a confirm Button and a
 * RecyclerView, to final fields. Callers either inflate, which builds the tree and then calls
 * bind, or call bind on an existing view; bind resolves the four children beneath the root in
 * declaration order and stops at the first one missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentPagarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afipVepPagarAmmount;

  @NonNull
  public final TextView afipVepPagarTitle;

  @NonNull
  public final Button pagoAfipConfirmarBtn;

  @NonNull
  public final RecyclerView recyclerPagarView;

  private FragmentPagarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afipVepPagarAmmount, @NonNull TextView afipVepPagarTitle,
      @NonNull Button pagoAfipConfirmarBtn, @NonNull RecyclerView recyclerPagarView) {
    this.rootView = rootView;
    this.afipVepPagarAmmount = afipVepPagarAmmount;
    this.afipVepPagarTitle = afipVepPagarTitle;
    this.pagoAfipConfirmarBtn = pagoAfipConfirmarBtn;
    this.recyclerPagarView = recyclerPagarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below, and attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pagar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagarViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks out with id still holding
    // that view's ID, e.g. a layout lacking pagoAfipConfirmarBtn reports it without searching for
    // recyclerPagarView.
    missingId: {
      id = R.id.afip_vep_pagar_ammount;
      TextView afipVepPagarAmmount = ViewBindings.findChildViewById(rootView, id);
      if (afipVepPagarAmmount == null) {
        break missingId;
      }

      id = R.id.afip_vep_pagar_title;
      TextView afipVepPagarTitle = ViewBindings.findChildViewById(rootView, id);
      if (afipVepPagarTitle == null) {
        break missingId;
      }

      id = R.id.pagoAfipConfirmarBtn;
      Button pagoAfipConfirmarBtn = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipConfirmarBtn == null) {
        break missingId;
      }

      id = R.id.recyclerPagarView;
      RecyclerView recyclerPagarView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPagarView == null) {
        break missingId;
      }

      // The cast comes last, after all four children are found; a root of another type throws
      // ClassCastException.
      return new FragmentPagarViewBinding((ConstraintLayout) rootView, afipVepPagarAmmount,
          afipVepPagarTitle, pagoAfipConfirmarBtn, recyclerPagarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
