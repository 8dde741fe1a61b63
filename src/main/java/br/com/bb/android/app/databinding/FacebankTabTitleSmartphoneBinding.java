/*
 * Wraps the facebank_tab_title_smartphone layout, a LinearLayout root with one TextView found by
 * id. The inflate overloads inflate the layout, optionally add it to a parent, and hand the view
 * to bind. bind either returns a binding with the title present or throws.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FacebankTabTitleSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView facebankTitle;

  private FacebankTabTitleSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView facebankTitle) {
    this.rootView = rootView;
    this.facebankTitle = facebankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebankTabTitleSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebankTabTitleSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false. Attachment happens only
    // through the explicit addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.facebank_tab_title_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebankTabTitleSmartphoneBinding bind(@NonNull View rootView) {
    int id = R.id.facebank_title;
    TextView facebankTitle = ViewBindings.findChildViewById(rootView, id);
    // A missing title is reported as NullPointerException and names the id, so a layout without
    // facebank_title fails here and not later at first use.
    if (facebankTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new FacebankTabTitleSmartphoneBinding((LinearLayout) rootView, facebankTitle);
  }
}
