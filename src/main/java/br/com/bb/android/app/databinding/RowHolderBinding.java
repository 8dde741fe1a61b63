/*
 * Binds row_holder: a LinearLayout root with two TextViews, holderName and holderNumber, and a
 * FrameLayout, holderPicture. Inflation defers to bind, which looks up the three children in that
 * order. It builds the binding only if all three exist; otherwise it throws naming the first
 * absent id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class RowHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView holderNumber;

  @NonNull
  public final FrameLayout holderPicture;

  private RowHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView holderName,
      @NonNull TextView holderNumber, @NonNull FrameLayout holderPicture) {
    this.rootView = rootView;
    this.holderName = holderName;
    this.holderNumber = holderNumber;
    this.holderPicture = holderPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated row even when attaching, because attaching inside inflate
    // would make it return the parent.
    View root = inflater.inflate(R.layout.row_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting. With holder_name present and holder_number
      // missing, id is left as R.id.holder_number and holder_picture is never searched.
      id = R.id.holder_name;
      TextView holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.holder_number;
      TextView holderNumber = ViewBindings.findChildViewById(rootView, id);
      if (holderNumber == null) {
        break missingId;
      }

      id = R.id.holder_picture;
      FrameLayout holderPicture = ViewBindings.findChildViewById(rootView, id);
      if (holderPicture == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new RowHolderBinding((LinearLayout) rootView, holderName, holderNumber, holderPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
