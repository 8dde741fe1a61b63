/*
 * Binds the item_action layout, a ConstraintLayout root with four ImageViews, an inner
 * ConstraintLayout and one TextView. Both inflate overloads inflate the layout and pass its root
 * to bind, which looks up the six children in field order. Every child must be present: the first
 * one not found makes bind throw a NullPointerException with that view's resource name, so a
 * returned binding never holds a null field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivAddAction;

  @NonNull
  public final ImageView ivDeleteAction;

  @NonNull
  public final ImageView ivModoTiny;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final TextView tvActionTitle;

  private ItemActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActionIcon,
      @NonNull ImageView ivAddAction, @NonNull ImageView ivDeleteAction,
      @NonNull ImageView ivModoTiny, @NonNull ConstraintLayout layoutIcon,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.ivAddAction = ivAddAction;
    this.ivDeleteAction = ivDeleteAction;
    this.ivModoTiny = ivModoTiny;
    this.layoutIcon = layoutIcon;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item's own root comes back for bind; addView
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break leaves id naming the view just missed. If
    // ivModoTiny is absent, the three earlier lookups succeeded and the exception names
    // ivModoTiny, while layoutIcon and tvActionTitle are never searched.
    int id;
    missingId: {
      id = R.id.ivActionIcon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.ivAddAction;
      ImageView ivAddAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAction == null) {
        break missingId;
      }

      id = R.id.ivDeleteAction;
      ImageView ivDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAction == null) {
        break missingId;
      }

      id = R.id.ivModoTiny;
      ImageView ivModoTiny = ViewBindings.findChildViewById(rootView, id);
      if (ivModoTiny == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Runs only once all six lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemActionBinding((ConstraintLayout) rootView, ivActionIcon, ivAddAction,
          ivDeleteAction, ivModoTiny, layoutIcon, tvActionTitle);
    }
    // Converts the failed numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
