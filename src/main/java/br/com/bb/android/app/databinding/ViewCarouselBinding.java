/*
 * Binds the view_carousel layout's CarouselViewPager and CirclePageIndicator. It differs from the
 * other bindings: inflate puts the layout's content straight into the given parent and then binds
 * against that parent. As a result getRoot returns the caller's parent rather than a view owned by
 * this layout. A missing child stops bind with a NullPointerException naming its ID.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.widgets.Carousel.CarouselViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public final class ViewCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CarouselViewPager containerViewPager;

  @NonNull
  public final CirclePageIndicator indicator;

  private ViewCarouselBinding(@NonNull View rootView,
      @NonNull CarouselViewPager containerViewPager, @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.containerViewPager = containerViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the layout's views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root. Its return value is not needed,
    // because bind searches the parent that now holds the views.
    inflater.inflate(R.layout.view_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarouselBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With the pager present and the indicator absent, id is left at R.id.indicator and that name
    // goes into the exception.
    missingId: {
      id = R.id.containerViewPager;
      CarouselViewPager containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any parent type is accepted and no cast is made.
      return new ViewCarouselBinding(rootView, containerViewPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
