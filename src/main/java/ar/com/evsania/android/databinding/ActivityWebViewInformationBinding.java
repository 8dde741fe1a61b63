/*
 * Binds activity_web_view_information, a LinearLayout root holding a single WebView with id
 * information_webView. inflate creates the tree. bind returns the binding, or throws if the
 * WebView id is not found among the root's children.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityWebViewInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView informationWebView;

  private ActivityWebViewInformationBinding(@NonNull LinearLayout rootView,
      @NonNull WebView informationWebView) {
    this.rootView = rootView;
    this.informationWebView = informationWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params come from the inflated root alone and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_web_view_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; if it is absent, the throw below names information_webView.
      id = R.id.information_webView;
      WebView informationWebView = ViewBindings.findChildViewById(rootView, id);
      if (informationWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebViewInformationBinding((LinearLayout) rootView, informationWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
