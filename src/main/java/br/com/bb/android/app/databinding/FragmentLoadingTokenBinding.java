/*
 * Binds the fragment_loading_token layout, a LinearLayout root with one required ProgressBar. Both
 * inflate overloads inflate it detached and pass the root to bind, which finds the progress bar by
 * id or throws naming the missing id.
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

public final class FragmentLoadingTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null, because bind constructs the binding only after the lookup returns a view.
   */
  @NonNull
  public final ProgressBar tokenProgressTd;

  private FragmentLoadingTokenBinding(@NonNull LinearLayout rootView,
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
  public static FragmentLoadingTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout's own LinearLayout; the addView below attaches
    // it when requested and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_loading_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.token_progress_td;
      ProgressBar tokenProgressTd = ViewBindings.findChildViewById(rootView, id);
      if (tokenProgressTd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentLoadingTokenBinding((LinearLayout) rootView, tokenProgressTd);
    }
    // id is still token_progress_td, the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
