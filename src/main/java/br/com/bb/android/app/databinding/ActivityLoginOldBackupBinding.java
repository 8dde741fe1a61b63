/*
 * Gives typed access to the two views of the activity_login_old_backup layout. inflate builds the
 * tree and calls bind, which uses the RelativeLayout root as loginContainer and looks up one
 * required FrameLayout child by id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityLoginOldBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself.
   */
  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final FrameLayout loginContent;

  private ActivityLoginOldBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginContainer, @NonNull FrameLayout loginContent) {
    this.rootView = rootView;
    this.loginContainer = loginContainer;
    this.loginContent = loginContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOldBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOldBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout parameters only, and a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_login_old_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOldBackupBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException before the lookup.
    RelativeLayout loginContainer = (RelativeLayout) rootView;

    int id = R.id.login_content;
    FrameLayout loginContent = ViewBindings.findChildViewById(rootView, id);
    if (loginContent == null) {
      // With a single lookup no labelled block is needed; the missing id's resource name goes
      // straight into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityLoginOldBackupBinding((RelativeLayout) rootView, loginContainer, loginContent);
  }
}
