/*
 * Binds the modalview layout: a RelativeLayout root that doubles as modalOutsideContainer, a close
 * ImageView, and a TabHost with its tab strip and content frame. bind checks the close button,
 * then the tab content, host and tabs, and returns a binding only when all four are found.
 * Otherwise the first missing one is named in a NullPointerException. Both inflate overloads
 * create the tree and always delegate to bind.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for the modalview layout.
 */
public final class ModalviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Holds the same object as rootView, so anything set through either field affects the one root
   * view.
   */
  @NonNull
  public final RelativeLayout modalOutsideContainer;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private ModalviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout modalOutsideContainer, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static ModalviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the single addView below does any attaching; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.modalview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; the root itself serves as the outside
      // container and cannot be missing.
      RelativeLayout modalOutsideContainer = (RelativeLayout) rootView;

      // tabcontent and tabs use framework ids from android.R, so a failure here is reported with
      // the android package prefix rather than the app's.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // tabhost, unlike its content and tab strip, is resolved through the app's own R.id.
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

      return new ModalviewBinding((RelativeLayout) rootView, btnClose, modalOutsideContainer,
          tabcontent, tabhost, tabs);
    }
    // id holds whichever lookup failed first; for example, btn_close is reported when the close
    // button is absent, even if the tab views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
