/*
 * Binds the receipt_modal_list_view layout, a CoordinatorLayout root holding a RecyclerView and a
 * title TextView, to typed fields. The inflate overloads build the tree and defer to bind, which
 * checks each required child and throws naming the first one missing. The root is kept both as
 * rootView and as mainContent.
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

public final class ReceiptModalListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView title;

  private ReceiptModalListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout mainContent, @NonNull TextView title) {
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
  public static ReceiptModalListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptModalListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the new view. Attaching afterwards with addView
    // keeps bind working on that view instead of on the parent.
    View root = inflater.inflate(R.layout.receipt_modal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptModalListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child lookup does not match the
      // root view itself. After this, mainContent and rootView are the same object.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReceiptModalListViewBinding((CoordinatorLayout) rootView, list, mainContent,
          title);
    }
    // id still holds whichever lookup failed, list or title, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
