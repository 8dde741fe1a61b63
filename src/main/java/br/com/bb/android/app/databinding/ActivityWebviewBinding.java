/*
 * Wraps the activity_webview layout, whose RelativeLayout root also serves as the rlBBWebView
 * field. bind takes the root, then finds the container RelativeLayout and the Toolbar by id, and
 * throws with the missing id's resource name at the first one that is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBBWebView;

  @NonNull
  public final RelativeLayout rlContainerWebView;

  @NonNull
  public final Toolbar toolbarWebview;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBBWebView, @NonNull RelativeLayout rlContainerWebView,
      @NonNull Toolbar toolbarWebview) {
    this.rootView = rootView;
    this.rlBBWebView = rlBBWebView;
    this.rlContainerWebView = rlContainerWebView;
    this.toolbarWebview = toolbarWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater does not attach, so addView
   * is the only attach step.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // rlBBWebView is the root itself, not a child, so rootView and rlBBWebView refer to the same
      // object. Because this cast runs first, a root that is not a RelativeLayout fails with
      // ClassCastException before any lookup runs.
      RelativeLayout rlBBWebView = (RelativeLayout) rootView;

      // From here on, id tracks each lookup so a break reports the right view. If both children
      // were missing, the message names rlContainerWebView, since it is checked first.
      id = R.id.rlContainerWebView;
      RelativeLayout rlContainerWebView = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_webview;
      Toolbar toolbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, rlBBWebView, rlContainerWebView,
          toolbarWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
