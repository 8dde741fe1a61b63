/*
 * Binds the fragment_section_my_benefits layout, a ConstraintLayout root with a RecyclerView and a
 * TextView beneath it. Creation always goes through bind, reached directly or through either
 * inflate overload. bind resolves both children by id and either returns a binding that holds them
 * in public final fields or throws a NullPointerException naming the first missing id.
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

public final class FragmentSectionMyBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyBenefits;

  @NonNull
  public final TextView tvMyBenefits;

  private FragmentSectionMyBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyBenefits, @NonNull TextView tvMyBenefits) {
    this.rootView = rootView;
    this.rvMyBenefits = rvMyBenefits;
    this.tvMyBenefits = tvMyBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionMyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_my_benefits, parent, false);
    // With attachToParent true, the parent must be non-null; the view is added only after
    // inflation, and bind then runs on the root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionMyBenefitsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.rvMyBenefits;
      RecyclerView rvMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBenefits == null) {
        break missingId;
      }

      id = R.id.tvMyBenefits;
      TextView tvMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBenefits == null) {
        break missingId;
      }

      return new FragmentSectionMyBenefitsBinding((ConstraintLayout) rootView, rvMyBenefits,
          tvMyBenefits);
    }
    // For example, if rvMyBenefits is found but tvMyBenefits is not, id holds R.id.tvMyBenefits,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
