/*
 * Binds the activity_container_smartphone layout, whose root is a DrawerLayout, to a left drawer
 * panel, a container, a content FrameLayout and a PagerSlidingTabStrip. inflate builds the tree,
 * and bind checks each child by ID in turn. bind throws NullPointerException naming the first
 * missing child; on success every public field is non-null.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.tabs.PagerSlidingTabStrip;

public final class ActivityContainerSmartphoneBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed under its own name, because bind assigns the root to both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final RelativeLayout smartphoneContainer;

  @NonNull
  public final FrameLayout smartphoneContent;

  @NonNull
  public final PagerSlidingTabStrip smartphoneTabContent;

  private ActivityContainerSmartphoneBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout leftDrawer,
      @NonNull RelativeLayout smartphoneContainer, @NonNull FrameLayout smartphoneContent,
      @NonNull PagerSlidingTabStrip smartphoneTabContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.smartphoneContainer = smartphoneContainer;
    this.smartphoneContent = smartphoneContent;
    this.smartphoneTabContent = smartphoneTabContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root rather than parent. attachToParent true then
    // adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_container_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerSmartphoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so id is not yet assigned. Every break below comes
      // after id is set, which keeps the read of id after the block valid.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      RelativeLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.smartphone_container;
      RelativeLayout smartphoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneContainer == null) {
        break missingId;
      }

      id = R.id.smartphone_content;
      FrameLayout smartphoneContent = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneContent == null) {
        break missingId;
      }

      id = R.id.smartphone_tab_content;
      // The element with this ID must be a PagerSlidingTabStrip or a subclass for the assignment
      // to succeed.
      PagerSlidingTabStrip smartphoneTabContent = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTabContent == null) {
        break missingId;
      }

      return new ActivityContainerSmartphoneBinding((DrawerLayout) rootView, drawerLayout,
          leftDrawer, smartphoneContainer, smartphoneContent, smartphoneTabContent);
    }
    // For example, if left_drawer and smartphone_container exist but smartphone_content does not,
    // id is R.id.smartphone_content here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
