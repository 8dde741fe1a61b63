/*
 * Binds the fragment_pagos_afip_vep layout, a ConstraintLayout root holding a header TextView and
 * a RecyclerView. Each inflate overload inflates without attaching, optionally adds the view to
 * the parent, then hands it to bind. bind looks up both children by id and returns a binding only
 * when both exist; otherwise it throws.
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

public final class FragmentPagosAfipVepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerPsAfipVep;

  @NonNull
  public final RecyclerView reciclerViewAfipPagarVep;

  private FragmentPagosAfipVepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerPsAfipVep, @NonNull RecyclerView reciclerViewAfipPagarVep) {
    this.rootView = rootView;
    this.headerPsAfipVep = headerPsAfipVep;
    this.reciclerViewAfipPagarVep = reciclerViewAfipPagarVep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosAfipVepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosAfipVepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent, yet return the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_pagos_afip_vep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosAfipVepBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    // Lookups run in field order, so when both views are missing the header is the one reported.
    missingId: {
      id = R.id.header_ps_afip_vep;
      TextView headerPsAfipVep = ViewBindings.findChildViewById(rootView, id);
      if (headerPsAfipVep == null) {
        break missingId;
      }

      id = R.id.reciclerViewAfipPagarVep;
      RecyclerView reciclerViewAfipPagarVep = ViewBindings.findChildViewById(rootView, id);
      if (reciclerViewAfipPagarVep == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPagosAfipVepBinding((ConstraintLayout) rootView, headerPsAfipVep,
          reciclerViewAfipPagarVep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
