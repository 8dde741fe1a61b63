/*
 * Binds the fragment_section_my_actions layout, whose ConstraintLayout root holds a RecyclerView
 * and a title TextView. inflate passes the inflated root to bind, which searches the root's
 * descendants for both ids and throws if either is absent, naming the missing one. Callers reach
 * the two views through public final fields and the root through getRoot.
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

public final class FragmentSectionMyActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyActions;

  @NonNull
  public final TextView tvTitle;

  private FragmentSectionMyActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyActions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMyActions = rvMyActions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMyActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionMyActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_my_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionMyActionsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    // rvMyActions is searched first; if both views are missing, the message names rvMyActions.
    missingId: {
      id = R.id.rvMyActions;
      RecyclerView rvMyActions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyActions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a layout with both children and a ConstraintLayout root reaches this constructor
      // call.
      return new FragmentSectionMyActionsBinding((ConstraintLayout) rootView, rvMyActions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
