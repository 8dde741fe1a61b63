/*
 * Binds the view_pager_non_transactional_smartphone layout. Its root is a RelativeLayout holding
 * one plain ViewPager with ID smartphone_view_pager. inflate builds the tree and adds it to the
 * parent only when asked, then passes the root to bind. bind fails with a NullPointerException
 * naming the ID if the pager is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;

/**
 * Holds the RelativeLayout root and its single pager.
 */
public final class ViewPagerNonTransactionalSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager smartphoneViewPager;

  private ViewPagerNonTransactionalSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager smartphoneViewPager) {
    this.rootView = rootView;
    this.smartphoneViewPager = smartphoneViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerNonTransactionalSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerNonTransactionalSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is decided by attachToParent just
    // below.
    View root = inflater.inflate(R.layout.view_pager_non_transactional_smartphone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerNonTransactionalSmartphoneBinding bind(@NonNull View rootView) {
    // Reports the ID of the child view when it is missing.
    int id;
    // With one required view there is one exit path: id is R.id.smartphone_view_pager whenever the
    // break is taken.
    missingId: {
      id = R.id.smartphone_view_pager;
      // A view with this ID that is not a ViewPager throws ClassCastException at this assignment.
      ViewPager smartphoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneViewPager == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root of another type throws
      // ClassCastException.
      return new ViewPagerNonTransactionalSmartphoneBinding((RelativeLayout) rootView,
          smartphoneViewPager);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
