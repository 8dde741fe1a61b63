/*
 * Binds the fragment_full_menu_smartphone layout, whose root LinearLayout is also exposed as
 * fullMenuArea, so bind performs no child lookups. Both inflate overloads inflate the layout
 * detached and pass its root to bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class FragmentFullMenuSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout fullMenuArea;

  private FragmentFullMenuSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullMenuArea) {
    this.rootView = rootView;
    this.fullMenuArea = fullMenuArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullMenuSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullMenuSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the inflated layout root; attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_menu_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullMenuSmartphoneBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only early failure; it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new FragmentFullMenuSmartphoneBinding((LinearLayout) rootView,
        (LinearLayout) rootView);
  }
}
