/*
 * Wraps the side_login layout with typed references to four child views and to the root, which
 * doubles as the loginFields view. inflate builds the tree and passes it to bind. bind checks each
 * required child in order and throws, naming the first missing ID. A binding exists only when
 * every view was found.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class SideLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLoginBackLayout;

  @NonNull
  public final FrameLayout idLoginDataSource;

  @NonNull
  public final ImageButton idLoginImgBackButton;

  @NonNull
  public final TextView idLoginTvBackButton;

  @NonNull
  public final RelativeLayout loginFields;

  /**
   * Private, so every instance comes from bind with all six references non-null.
   */
  private SideLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idLoginBackLayout, @NonNull FrameLayout idLoginDataSource,
      @NonNull ImageButton idLoginImgBackButton, @NonNull TextView idLoginTvBackButton,
      @NonNull RelativeLayout loginFields) {
    this.rootView = rootView;
    this.idLoginBackLayout = idLoginBackLayout;
    this.idLoginDataSource = idLoginDataSource;
    this.idLoginImgBackButton = idLoginImgBackButton;
    this.idLoginTvBackButton = idLoginTvBackButton;
    this.loginFields = loginFields;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only shapes the layout params, and attaching is done by the next
    // step when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.side_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Four lookups run in order; id is left at the one that failed, so only the first missing view
    // is ever reported.
    missingId: {
      id = R.id.idLogin_backLayout;
      LinearLayout idLoginBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLoginBackLayout == null) {
        break missingId;
      }

      id = R.id.idLogin_DataSource;
      FrameLayout idLoginDataSource = ViewBindings.findChildViewById(rootView, id);
      if (idLoginDataSource == null) {
        break missingId;
      }

      id = R.id.idLogin_imgBackButton;
      ImageButton idLoginImgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (idLoginImgBackButton == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_backButton;
      TextView idLoginTvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvBackButton == null) {
        break missingId;
      }

      // Not searched for: the root itself is used as loginFields, so rootView and loginFields
      // refer to the same view, and the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout loginFields = (RelativeLayout) rootView;

      return new SideLoginBinding((RelativeLayout) rootView, idLoginBackLayout, idLoginDataSource,
          idLoginImgBackButton, idLoginTvBackButton, loginFields);
    }
    // For example, with idLogin_backLayout and idLogin_DataSource present but
    // idLogin_imgBackButton absent, the message names idLogin_imgBackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
