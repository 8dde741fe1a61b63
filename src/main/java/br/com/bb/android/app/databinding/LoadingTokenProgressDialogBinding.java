/*
 * Gives typed access to loading_token_progress_dialog: inflate creates the LinearLayout-rooted
 * tree, and bind finds its one required ProgressBar, tokenProgressTd, and returns it with the root
 * in a binding with final fields.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class LoadingTokenProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar tokenProgressTd;

  private LoadingTokenProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar tokenProgressTd) {
    this.rootView = rootView;
    this.tokenProgressTd = tokenProgressTd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTokenProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTokenProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached to it below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.loading_token_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTokenProgressDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.token_progress_td;
      // If the ProgressBar is absent, the block is left with id still set to
      // R.id.token_progress_td, and the exception names that resource.
      ProgressBar tokenProgressTd = ViewBindings.findChildViewById(rootView, id);
      if (tokenProgressTd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, after the
      // ProgressBar has already been found.
      return new LoadingTokenProgressDialogBinding((LinearLayout) rootView, tokenProgressTd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
