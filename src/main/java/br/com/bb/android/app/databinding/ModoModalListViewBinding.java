/*
 * Binds modo_modal_list_view: a CoordinatorLayout root with a RecyclerView list and a title
 * TextView. inflate passes the new root to bind, which looks up list and then title by id and
 * throws on the first one missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ModoModalListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as the view returned by getRoot; bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView title;

  private ModoModalListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.mainContent = mainContent;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoModalListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoModalListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.modo_modal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoModalListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainContent is the root view itself, so it is cast rather than searched for, because
      // findChildViewById only looks below the root. This step cannot trigger the missing-view
      // path; it can only throw ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModoModalListViewBinding((CoordinatorLayout) rootView, list, mainContent, title);
    }
    // The name comes from whichever id was assigned last before the break, list or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
