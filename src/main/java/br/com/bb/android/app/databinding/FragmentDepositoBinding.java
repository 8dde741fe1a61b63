/*
 * Binds the fragment_deposito layout, whose root RelativeLayout is exposed both as the root and as
 * externalContainerBackground, and which must contain a FrameLayout with the id
 * flReplacementContainer. Both inflate methods end in bind, which checks that one child and throws
 * with its resource name when it is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDepositoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns the root itself here instead of looking it up
   * by id, so no null check covers it.
   */
  @NonNull
  public final RelativeLayout externalContainerBackground;

  @NonNull
  public final FrameLayout flReplacementContainer;

  private FragmentDepositoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout externalContainerBackground,
      @NonNull FrameLayout flReplacementContainer) {
    this.rootView = rootView;
    this.externalContainerBackground = externalContainerBackground;
    this.flReplacementContainer = flReplacementContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and bind runs only after addView.
   */
  @NonNull
  public static FragmentDepositoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to RelativeLayout happens before any lookup, so a root of another class
   * throws ClassCastException before flReplacementContainer is even checked.
   */
  @NonNull
  public static FragmentDepositoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout externalContainerBackground = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.flReplacementContainer;
      FrameLayout flReplacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReplacementContainer == null) {
        break missingId;
      }

      return new FragmentDepositoBinding((RelativeLayout) rootView, externalContainerBackground,
          flReplacementContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
