/*
 * Binds the mobileredraw layout, exposing its pager title strip and BBViewPager as typed fields
 * next to the RelativeLayout root. inflate builds the view tree, optionally attaches it, and
 * always ends in bind. bind looks up both children in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find, so no field of a built instance is
 * null.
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
import androidx.viewpager.widget.PagerTitleStrip;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBViewPager;

/**
 * A view binding for the mobileredraw layout.
 */
public final class MobileredrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PagerTitleStrip mobileredrawPagerTitleStrip;

  @NonNull
  public final BBViewPager mobileredrawTransactional;

  private MobileredrawBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerTitleStrip mobileredrawPagerTitleStrip,
      @NonNull BBViewPager mobileredrawTransactional) {
    this.rootView = rootView;
    this.mobileredrawPagerTitleStrip = mobileredrawPagerTitleStrip;
    this.mobileredrawTransactional = mobileredrawTransactional;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileredrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileredrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the false flag leaves attachment to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mobileredraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileredrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order matters for the error: if both views are missing, the title strip's id is the one
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.mobileredraw_pager_title_strip;
      PagerTitleStrip mobileredrawPagerTitleStrip = ViewBindings.findChildViewById(rootView, id);
      if (mobileredrawPagerTitleStrip == null) {
        break missingId;
      }

      id = R.id.mobileredraw_transactional;
      // The generic return of findChildViewById is cast to BBViewPager on assignment, so a view
      // with this id but another class fails with ClassCastException rather than the missing-view
      // exception.
      BBViewPager mobileredrawTransactional = ViewBindings.findChildViewById(rootView, id);
      if (mobileredrawTransactional == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root class would be.
      return new MobileredrawBinding((RelativeLayout) rootView, mobileredrawPagerTitleStrip,
          mobileredrawTransactional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
