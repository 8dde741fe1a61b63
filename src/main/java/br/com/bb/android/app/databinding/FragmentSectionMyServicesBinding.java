/*
 * Binds the fragment_section_my_services layout, whose ConstraintLayout root contains an
 * ImageView, a CardView and two TextViews. inflate produces the tree, and bind walks the four ids
 * in a fixed order, returning a binding only when each one resolves to a view. A missing view ends
 * the walk and raises a NullPointerException with that view's resource name. The fields are final
 * and are set once in the private constructor.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentSectionMyServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below the root is a descendant of it, found by id during bind and never
   * reassigned.
   */
  @NonNull
  public final ImageView cashImage;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView mainCashText;

  @NonNull
  public final TextView tvMyServices;

  private FragmentSectionMyServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cashImage, @NonNull CardView container, @NonNull TextView mainCashText,
      @NonNull TextView tvMyServices) {
    this.rootView = rootView;
    this.cashImage = cashImage;
    this.container = container;
    this.mainCashText = mainCashText;
    this.tvMyServices = tvMyServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_my_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionMyServicesBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    // The order of checks is cashImage, container, mainCashText, tvMyServices; for example, with
    // container and tvMyServices both absent, the error names container, the first failure.
    missingId: {
      id = R.id.cashImage;
      ImageView cashImage = ViewBindings.findChildViewById(rootView, id);
      if (cashImage == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainCashText;
      TextView mainCashText = ViewBindings.findChildViewById(rootView, id);
      if (mainCashText == null) {
        break missingId;
      }

      id = R.id.tvMyServices;
      TextView tvMyServices = ViewBindings.findChildViewById(rootView, id);
      if (tvMyServices == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even when all four children exist.
      return new FragmentSectionMyServicesBinding((ConstraintLayout) rootView, cashImage, container,
          mainCashText, tvMyServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
