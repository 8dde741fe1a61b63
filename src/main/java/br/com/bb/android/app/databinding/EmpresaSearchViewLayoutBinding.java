/*
 * Maps the empresa_search_view_layout layout onto typed fields. Its root AppBarLayout serves both
 * as the root and as homeCollapsingAppbar, and the search view is the only child looked up. Both
 * inflate methods hand the layout's root to bind, which throws if the search view is missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class EmpresaSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Always the same object as rootView, because bind fills both from the passed view.
   */
  @NonNull
  public final AppBarLayout homeCollapsingAppbar;

  @NonNull
  public final SearchView searchSearchbar;

  private EmpresaSearchViewLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout homeCollapsingAppbar, @NonNull SearchView searchSearchbar) {
    this.rootView = rootView;
    this.homeCollapsingAppbar = homeCollapsingAppbar;
    this.searchSearchbar = searchSearchbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpresaSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpresaSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the AppBarLayout itself; adding it to parent below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empresa_search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpresaSearchViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before the search view is checked.
      AppBarLayout homeCollapsingAppbar = (AppBarLayout) rootView;

      // The only lookup here, so a thrown message can name only search_searchbar.
      id = R.id.search_searchbar;
      SearchView searchSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchbar == null) {
        break missingId;
      }

      return new EmpresaSearchViewLayoutBinding((AppBarLayout) rootView, homeCollapsingAppbar,
          searchSearchbar);
    }
    // Turns the failed id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
