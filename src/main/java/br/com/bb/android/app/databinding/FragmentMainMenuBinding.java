/*
 * Connects the fragment_main_menu layout to typed fields: inflate builds the view tree and hands
 * it to bind, which resolves each required child by ID and throws on the first one absent. The
 * root NestedScrollView is exposed twice, through getRoot() and as contentMenu, because the root
 * itself carries the contentMenu ID.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView contentMenu;

  @NonNull
  public final View headerRoundedView;

  @NonNull
  public final RecyclerView listSectionMenuRecyclerView;

  private FragmentMainMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentMenu, @NonNull View headerRoundedView,
      @NonNull RecyclerView listSectionMenuRecyclerView) {
    this.rootView = rootView;
    this.contentMenu = contentMenu;
    this.headerRoundedView = headerRoundedView;
    this.listSectionMenuRecyclerView = listSectionMenuRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: the parent only lets the inflater build matching layout params,
    // and attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found; the
    // RecyclerView is never searched if headerRoundedView is missing.
    missingId: {
      // A root that is not a NestedScrollView fails here with ClassCastException.
      NestedScrollView contentMenu = (NestedScrollView) rootView;

      id = R.id.headerRoundedView;
      View headerRoundedView = ViewBindings.findChildViewById(rootView, id);
      if (headerRoundedView == null) {
        break missingId;
      }

      id = R.id.listSectionMenuRecyclerView;
      RecyclerView listSectionMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listSectionMenuRecyclerView == null) {
        break missingId;
      }

      return new FragmentMainMenuBinding((NestedScrollView) rootView, contentMenu,
          headerRoundedView, listSectionMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
