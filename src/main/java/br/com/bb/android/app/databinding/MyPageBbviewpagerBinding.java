/*
 * Binds my_page_bbviewpager, whose root is itself a BBViewPager exposed both through getRoot and
 * as transactionalArea. bind performs no child lookups, so only a null or wrongly typed root can
 * make it fail.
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

public final class MyPageBbviewpagerBinding implements ViewBinding {
  @NonNull
  private final BBViewPager rootView;

  @NonNull
  public final BBViewPager transactionalArea;

  private MyPageBbviewpagerBinding(@NonNull BBViewPager rootView,
      @NonNull BBViewPager transactionalArea) {
    this.rootView = rootView;
    this.transactionalArea = transactionalArea;
  }

  @Override
  @NonNull
  public BBViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageBbviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageBbviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the BBViewPager root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.my_page_bbviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageBbviewpagerBinding bind(@NonNull View rootView) {
    // Explicit null check in place of a missing-view path; it throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // transactionalArea and rootView are the same object. The cast throws ClassCastException if
    // the root is not a BBViewPager.
    BBViewPager transactionalArea = (BBViewPager) rootView;

    return new MyPageBbviewpagerBinding((BBViewPager) rootView, transactionalArea);
  }
}
