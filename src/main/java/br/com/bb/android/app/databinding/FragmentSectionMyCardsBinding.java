/*
 * Binds the fragment_section_my_cards layout, exposing a RecyclerView and a TextView below a
 * ConstraintLayout root. The one-argument inflate defers to the three-argument one, which
 * inflates, optionally attaches, and passes the root to bind. bind checks both children in field
 * order and builds the binding only if both are present.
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

public final class FragmentSectionMyCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyCards;

  @NonNull
  public final TextView tvMyCards;

  private FragmentSectionMyCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyCards, @NonNull TextView tvMyCards) {
    this.rootView = rootView;
    this.rvMyCards = rvMyCards;
    this.tvMyCards = tvMyCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because a true value would make inflate return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_section_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionMyCardsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    // The labeled block acts as a single exit for every failed lookup, so only one throw is needed
    // however many views are checked.
    missingId: {
      id = R.id.rvMyCards;
      RecyclerView rvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCards == null) {
        break missingId;
      }

      id = R.id.tvMyCards;
      TextView tvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCards == null) {
        break missingId;
      }

      return new FragmentSectionMyCardsBinding((ConstraintLayout) rootView, rvMyCards, tvMyCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
