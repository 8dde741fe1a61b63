/*
 * Gives typed access to the select_installments_button layout: a chevron image, a button and a
 * text view under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * finds the three children in a fixed order. bind either returns the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class SelectInstallmentsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btChevron;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textview;

  private SelectInstallmentsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btChevron, @NonNull Button button, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btChevron = btChevron;
    this.button = button;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectInstallmentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInstallmentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens separately, so
    // bind always sees this layout's own root.
    View root = inflater.inflate(R.layout.select_installments_button, parent, false);
    if (attachToParent) {
      // This must be given a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectInstallmentsButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // The order is bt_chevron, button, then textview. If button and textview are both absent, id
    // still holds R.id.button when the break fires, and that is the name reported.
    missingId: {
      id = R.id.bt_chevron;
      ImageView btChevron = ViewBindings.findChildViewById(rootView, id);
      if (btChevron == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout for bind
      // to succeed.
      return new SelectInstallmentsButtonBinding((ConstraintLayout) rootView, btChevron, button,
          textview);
    }
    // Turns the int id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
