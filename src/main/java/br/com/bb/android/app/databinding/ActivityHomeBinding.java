/*
 * Wraps the view tree of the activity_home layout so callers reach its drawer, the drawerContent
 * frame, the header view, the in-app container and the fragment host through typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree and passes its root to
 * bind. bind resolves each required child by ID and only then constructs the binding, so every
 * instance holds non-null views. A missing child stops construction with an exception that names
 * the absent ID.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View headerRoundedView;

  @NonNull
  public final RelativeLayout inappContainer;

  @NonNull
  public final FragmentContainerView navHostFragmentContentMain;

  /**
   * Private, so every instance comes out of bind after all required children were found.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout drawerContent,
      @NonNull DrawerLayout drawerLayout, @NonNull View headerRoundedView,
      @NonNull RelativeLayout inappContainer,
      @NonNull FragmentContainerView navHostFragmentContentMain) {
    this.rootView = rootView;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.headerRoundedView = headerRoundedView;
    this.inappContainer = inappContainer;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout params, and attaching
    // happens below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.drawerContent;
      FrameLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      // The drawer is the root itself, not a child, so it is cast instead of looked up; a root of
      // any other type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headerRoundedView;
      View headerRoundedView = ViewBindings.findChildViewById(rootView, id);
      if (headerRoundedView == null) {
        break missingId;
      }

      id = R.id.inapp_container;
      RelativeLayout inappContainer = ViewBindings.findChildViewById(rootView, id);
      if (inappContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_main;
      FragmentContainerView navHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentMain == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, drawerContent, drawerLayout,
          headerRoundedView, inappContainer, navHostFragmentContentMain);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
