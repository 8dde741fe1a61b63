/*
 * Binds the view_pager_fragment layout, whose root view is itself the BBViewPager. Because of
 * that, bind does no child lookup: it casts the root, and the same object serves as both getRoot
 * and smartphoneViewPager. The inflate overloads follow the usual pattern: they inflate without
 * attaching, add the view to the parent only when asked, then bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBViewPager;

public final class ViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final BBViewPager rootView;

  @NonNull
  public final BBViewPager smartphoneViewPager;

  private ViewPagerFragmentBinding(@NonNull BBViewPager rootView,
      @NonNull BBViewPager smartphoneViewPager) {
    this.rootView = rootView;
    this.smartphoneViewPager = smartphoneViewPager;
  }

  @Override
  @NonNull
  public BBViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerFragmentBinding bind(@NonNull View rootView) {
    // The explicit check fails with the name "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BBViewPager throws ClassCastException here.
    BBViewPager smartphoneViewPager = (BBViewPager) rootView;

    // Both fields reference the same instance, so changing smartphoneViewPager changes the root.
    return new ViewPagerFragmentBinding((BBViewPager) rootView, smartphoneViewPager);
  }
}
