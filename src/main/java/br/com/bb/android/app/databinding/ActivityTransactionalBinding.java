/*
 * Wraps the activity_transactional layout in a typed holder. inflate builds the view tree from
 * that layout and hands it to bind. bind looks up nine child views by id, stops at the first one
 * that is absent, and stores each found view in a public final field next to the LinearLayout
 * root. Callers can inflate here or pass an already inflated tree to bind. Either way every field
 * is non-null once an instance exists, because the private constructor is reached only after all
 * lookups succeed.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.components.BBFloatingActionButton;

public final class ActivityTransactionalBinding implements ViewBinding {
  /**
   * Top element of the layout, kept private and reachable through getRoot, so the caller can pass
   * it to setContentView or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BBFloatingActionButton floatingButton;

  @NonNull
  public final FrameLayout frameToReplace;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout lnSmartphoneContent;

  @NonNull
  public final TextView nativeFragmentTitle;

  @NonNull
  public final LinearLayout otherFloatingButtonsContainer;

  @NonNull
  public final LinearLayout rootFloatingButtonContainer;

  @NonNull
  public final RelativeLayout smartphoneContent;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivityTransactionalBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull BBFloatingActionButton floatingButton,
      @NonNull FrameLayout frameToReplace, @NonNull RelativeLayout leftDrawer,
      @NonNull LinearLayout lnSmartphoneContent, @NonNull TextView nativeFragmentTitle,
      @NonNull LinearLayout otherFloatingButtonsContainer,
      @NonNull LinearLayout rootFloatingButtonContainer,
      @NonNull RelativeLayout smartphoneContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.floatingButton = floatingButton;
    this.frameToReplace = frameToReplace;
    this.leftDrawer = leftDrawer;
    this.lnSmartphoneContent = lnSmartphoneContent;
    this.nativeFragmentTitle = nativeFragmentTitle;
    this.otherFloatingButtonsContainer = otherFloatingButtonsContainer;
    this.rootFloatingButtonContainer = rootFloatingButtonContainer;
    this.smartphoneContent = smartphoneContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until someone adds it.
   */
  @NonNull
  public static ActivityTransactionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView without a check.
   */
  @NonNull
  public static ActivityTransactionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater give the root parent's layout params, while
    // the addView below remains the only step that attaches it.
    View root = inflater.inflate(R.layout.activity_transactional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. With
    // drawer_layout present but floating_button and left_drawer both missing, binding stops at
    // floating_button and the message names only that id.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.floating_button;
      BBFloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.frame_to_replace;
      FrameLayout frameToReplace = ViewBindings.findChildViewById(rootView, id);
      if (frameToReplace == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      RelativeLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.ln_smartphone_content;
      LinearLayout lnSmartphoneContent = ViewBindings.findChildViewById(rootView, id);
      if (lnSmartphoneContent == null) {
        break missingId;
      }

      id = R.id.native_fragment_title;
      TextView nativeFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeFragmentTitle == null) {
        break missingId;
      }

      id = R.id.otherFloatingButtonsContainer;
      LinearLayout otherFloatingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFloatingButtonsContainer == null) {
        break missingId;
      }

      id = R.id.rootFloatingButtonContainer;
      LinearLayout rootFloatingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootFloatingButtonContainer == null) {
        break missingId;
      }

      id = R.id.smartphone_content;
      RelativeLayout smartphoneContent = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneContent == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout raises ClassCastException
      // only after all nine children are found.
      return new ActivityTransactionalBinding((LinearLayout) rootView, drawerLayout, floatingButton,
          frameToReplace, leftDrawer, lnSmartphoneContent, nativeFragmentTitle,
          otherFloatingButtonsContainer, rootFloatingButtonContainer, smartphoneContent);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
