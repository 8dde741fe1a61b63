/*
 * Binds fragment_pago_afip_lista_deuda, a ConstraintLayout root with a title, a subtitle and a
 * RecyclerView named recyclerAfipDeuda. bind resolves the three children in declaration order and
 * throws NullPointerException naming the first one it cannot find; inflate inflates the layout and
 * defers to bind, so both entry points apply the same checks.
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

public final class FragmentPagoAfipListaDeudaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afipVepBaseSubtitle;

  @NonNull
  public final TextView afipVepBaseTitle;

  @NonNull
  public final RecyclerView recyclerAfipDeuda;

  private FragmentPagoAfipListaDeudaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afipVepBaseSubtitle, @NonNull TextView afipVepBaseTitle,
      @NonNull RecyclerView recyclerAfipDeuda) {
    this.rootView = rootView;
    this.afipVepBaseSubtitle = afipVepBaseSubtitle;
    this.afipVepBaseTitle = afipVepBaseTitle;
    this.recyclerAfipDeuda = recyclerAfipDeuda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagoAfipListaDeudaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoAfipListaDeudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done below and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pago_afip_lista_deuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoAfipListaDeudaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so the subtitle, checked first, is the one reported if
      // several views are missing.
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

      id = R.id.recyclerAfipDeuda;
      RecyclerView recyclerAfipDeuda = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAfipDeuda == null) {
        break missingId;
      }

      // Only after the three children are found is the root cast; any other root type throws
      // ClassCastException.
      return new FragmentPagoAfipListaDeudaBinding((ConstraintLayout) rootView,
          afipVepBaseSubtitle, afipVepBaseTitle, recyclerAfipDeuda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
