/*
 * Binds the view_pager_smartphone layout, where a RelativeLayout root holds a BBViewPager with ID
 * smartphone_view_pager. It uses the same ID as the non-transactional layout's binding, but it
 * expects the custom pager class. inflate builds the view and attaches it only when asked, then
 * binds. A missing pager ends bind with a NullPointerException that names the ID.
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

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBViewPager;

public final class ViewPagerSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BBViewPager smartphoneViewPager;

  private ViewPagerSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull BBViewPager smartphoneViewPager) {
    this.rootView = rootView;
    this.smartphoneViewPager = smartphoneViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; it is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pager_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerSmartphoneBinding bind(@NonNull View rootView) {
    // Reports the ID of the child view when it is missing.
    int id;
    // id is set before the lookup, so on the break it names smartphone_view_pager for the message.
    missingId: {
      id = R.id.smartphone_view_pager;
      // The view found must be a BBViewPager; a plain ViewPager with this ID throws
      // ClassCastException at this assignment.
      BBViewPager smartphoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewPagerSmartphoneBinding((RelativeLayout) rootView, smartphoneViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
