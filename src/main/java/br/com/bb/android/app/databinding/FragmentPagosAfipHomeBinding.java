/*
 * Binds the fragment_pagos_afip_home layout: a ConstraintLayout root with a header TextView and a
 * RecyclerView, both looked up by id. inflate creates the view tree and passes it to bind, which
 * finds each required child in order and either builds the binding or throws, naming the first id
 * it could not find. The fields are final, so a binding keeps the views found at bind time.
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

public final class FragmentPagosAfipHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerPsAfip;

  @NonNull
  public final RecyclerView reciclerViewAfipPagar;

  private FragmentPagosAfipHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerPsAfip, @NonNull RecyclerView reciclerViewAfipPagar) {
    this.rootView = rootView;
    this.headerPsAfip = headerPsAfip;
    this.reciclerViewAfipPagar = reciclerViewAfipPagar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosAfipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosAfipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagos_afip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosAfipHomeBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; a complete layout never reaches the code after the block.
    missingId: {
      id = R.id.header_ps_afip;
      TextView headerPsAfip = ViewBindings.findChildViewById(rootView, id);
      if (headerPsAfip == null) {
        break missingId;
      }

      id = R.id.reciclerViewAfipPagar;
      RecyclerView reciclerViewAfipPagar = ViewBindings.findChildViewById(rootView, id);
      if (reciclerViewAfipPagar == null) {
        break missingId;
      }

      return new FragmentPagosAfipHomeBinding((ConstraintLayout) rootView, headerPsAfip,
          reciclerViewAfipPagar);
    }
    // For example, if header_ps_afip is found but reciclerViewAfipPagar is not, id still holds
    // R.id.reciclerViewAfipPagar, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
