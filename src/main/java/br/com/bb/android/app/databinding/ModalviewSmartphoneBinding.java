/*
 * Binds modalview_smartphone: a RelativeLayout root reused as modalOutsideContainer, plus a
 * TabHost, its TabWidget and its content FrameLayout. bind finds the three tab views in order and
 * returns a binding only if all of them exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The inflate overloads always end in bind, so a built instance has every
 * field set.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for the modalview_smartphone layout.
 */
public final class ModalviewSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself rather than a child, so it needs no lookup and exists whenever
   * bind succeeds.
   */
  @NonNull
  public final RelativeLayout modalOutsideContainer;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private ModalviewSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout modalOutsideContainer, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.modalOutsideContainer = modalOutsideContainer;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalviewSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalviewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.modalview_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalviewSmartphoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before id is assigned, and tabcontent is the first lookup that can
      // break out.
      RelativeLayout modalOutsideContainer = (RelativeLayout) rootView;

      // Framework ids from android.R are used for the content frame and tab strip, so their names
      // resolve with the android package prefix in the error message.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ModalviewSmartphoneBinding((RelativeLayout) rootView, modalOutsideContainer,
          tabcontent, tabhost, tabs);
    }
    // Resolves the id of the first failed lookup; with tabcontent present but tabhost absent, the
    // message names tabhost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
