/*
 * Wraps the activity_webviews layout. inflate builds the tree and passes it to bind, which looks
 * up a back ImageView, a LinearLayout, a ProgressBar and a WebView by id and stores them with the
 * LinearLayout root. The first absent view stops binding with a NullPointerException naming its
 * resource, so every field of a constructed instance is set.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityWebviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public views are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackWebview;

  @NonNull
  public final LinearLayout loginIvLogo;

  @NonNull
  public final ProgressBar progressBarWebView;

  @NonNull
  public final WebView webviews;

  private ActivityWebviewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackWebview, @NonNull LinearLayout loginIvLogo,
      @NonNull ProgressBar progressBarWebView, @NonNull WebView webviews) {
    this.rootView = rootView;
    this.btnBackWebview = btnBackWebview;
    this.loginIvLogo = loginIvLogo;
    this.progressBarWebView = progressBarWebView;
    this.webviews = webviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView, so parent must then be non-null. The inflater uses
   * parent only for layout params.
   */
  @NonNull
  public static ActivityWebviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order and id holds the current one, so with login_iv_logo and webviews
    // both absent the message names login_iv_logo.
    missingId: {
      id = R.id.btn_back_webview;
      ImageView btnBackWebview = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWebview == null) {
        break missingId;
      }

      id = R.id.login_iv_logo;
      LinearLayout loginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.progressBarWebView;
      ProgressBar progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      id = R.id.webviews;
      WebView webviews = ViewBindings.findChildViewById(rootView, id);
      if (webviews == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a different root type throws ClassCastException
      // only after the four lookups succeed.
      return new ActivityWebviewsBinding((LinearLayout) rootView, btnBackWebview, loginIvLogo,
          progressBarWebView, webviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
