/*
 * Binds the icon button layout, exposing its RelativeLayout root as iconButtonLayout alongside an
 * image view and a text view. bind casts the root first, then requires both children. When either
 * child is absent, it throws a NullPointerException carrying that view's resource name.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class IconButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout iconButtonLayout;

  @NonNull
  public final ImageView imageViewIconButton;

  @NonNull
  public final TextView textViewIconButton;

  private IconButtonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconButtonLayout, @NonNull ImageView imageViewIconButton,
      @NonNull TextView textViewIconButton) {
    this.rootView = rootView;
    this.iconButtonLayout = iconButtonLayout;
    this.imageViewIconButton = imageViewIconButton;
    this.textViewIconButton = textViewIconButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, and is added below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any ID is assigned. This works because both breaks follow an
      // assignment to id, so id is always set when the error path reads it.
      RelativeLayout iconButtonLayout = (RelativeLayout) rootView;

      id = R.id.image_view_icon_button;
      ImageView imageViewIconButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconButton == null) {
        break missingId;
      }

      id = R.id.text_view_icon_button;
      TextView textViewIconButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewIconButton == null) {
        break missingId;
      }

      return new IconButtonViewBinding((RelativeLayout) rootView, iconButtonLayout,
          imageViewIconButton, textViewIconButton);
    }
    // Example: if image_view_icon_button exists but text_view_icon_button does not, id is
    // R.id.text_view_icon_button and the message ends in id/text_view_icon_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
