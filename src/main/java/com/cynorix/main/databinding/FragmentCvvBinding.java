/*
 * Binds the fragment_cvv layout to a PrimaryButton, an EditText, a header, an image, a caption
 * text and the root, which is exposed again as rootRL. The inflate methods build the layout and
 * delegate to bind. bind finds five children by id and casts the root between the fourth and fifth
 * lookups. It returns a binding only when all of them resolve.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentCvvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonCvv;

  @NonNull
  public final EditText editTextCvv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageViewCvv;

  @NonNull
  public final ConstraintLayout rootRL;

  @NonNull
  public final TextView textViewCvv;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null
   * before calling it.
   */
  private FragmentCvvBinding(@NonNull ConstraintLayout rootView, @NonNull PrimaryButton buttonCvv,
      @NonNull EditText editTextCvv, @NonNull HeaderView headerView,
      @NonNull ImageView imageViewCvv, @NonNull ConstraintLayout rootRL,
      @NonNull TextView textViewCvv) {
    this.rootView = rootView;
    this.buttonCvv = buttonCvv;
    this.editTextCvv = editTextCvv;
    this.headerView = headerView;
    this.imageViewCvv = imageViewCvv;
    this.rootRL = rootRL;
    this.textViewCvv = textViewCvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below when requested, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvvBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.button_cvv;
      PrimaryButton buttonCvv = ViewBindings.findChildViewById(rootView, id);
      if (buttonCvv == null) {
        break missingId;
      }

      id = R.id.edit_text_cvv;
      EditText editTextCvv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCvv == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView's children, so reusing the header_view id in other
      // layouts does not make them resolve to each other's views.
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view_cvv;
      ImageView imageViewCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCvv == null) {
        break missingId;
      }

      // rootRL is the root itself, so it and getRoot return one object; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootRL = (ConstraintLayout) rootView;

      id = R.id.text_view_cvv;
      TextView textViewCvv = ViewBindings.findChildViewById(rootView, id);
      if (textViewCvv == null) {
        break missingId;
      }

      return new FragmentCvvBinding((ConstraintLayout) rootView, buttonCvv, editTextCvv, headerView,
          imageViewCvv, rootRL, textViewCvv);
    }
    // Example: if edit_text_cvv is absent, the block breaks with id set to R.id.edit_text_cvv, the
    // message becomes the fixed prefix followed by that id's resource name, and the already found
    // buttonCvv is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
