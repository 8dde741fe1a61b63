/*
 * Binds the item_category_footer layout to its single separator view. The root is a
 * LinearLayoutCompat, and bind checks only for the separator child, throwing with that id's
 * resource name if it is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemCategoryFooterBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View separator;

  private ItemCategoryFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the item
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_category_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      // The only required child, so any failed lookup in this layout reports the separator id.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the
      // separator was found.
      return new ItemCategoryFooterBinding((LinearLayoutCompat) rootView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
