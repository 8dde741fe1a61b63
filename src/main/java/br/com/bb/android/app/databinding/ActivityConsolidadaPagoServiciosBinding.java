/*
 * Binds the activity_consolidada_pago_servicios layout, whose root is a ConstraintLayout, to its
 * single required child, a FragmentContainerView found by frame_to_replace. inflate builds the
 * tree, and bind checks for that child. If it is absent, bind throws NullPointerException carrying
 * the child's resource name.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityConsolidadaPagoServiciosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frameToReplace;

  private ActivityConsolidadaPagoServiciosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frameToReplace) {
    this.rootView = rootView;
    this.frameToReplace = frameToReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsolidadaPagoServiciosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsolidadaPagoServiciosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout root. The addView below
    // then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consolidada_pago_servicios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsolidadaPagoServiciosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_to_replace;
      FragmentContainerView frameToReplace = ViewBindings.findChildViewById(rootView, id);
      if (frameToReplace == null) {
        break missingId;
      }

      // Reached only after the container was found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityConsolidadaPagoServiciosBinding((ConstraintLayout) rootView,
          frameToReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
