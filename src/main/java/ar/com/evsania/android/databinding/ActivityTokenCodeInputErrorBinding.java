/*
 * Binds the activity_token_code_input_error layout to an error ImageView and a message TextView
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id. It returns a binding holding both views, or throws
 * naming the first id it could not find.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityTokenCodeInputErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorInputCodToken;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found.
   */
  private ActivityTokenCodeInputErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorInputCodToken, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.ivErrorInputCodToken = ivErrorInputCodToken;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_token_code_input_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenCodeInputErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; if
    // both views are missing, iv_error_input_cod_token is reported.
    missingId: {
      id = R.id.iv_error_input_cod_token;
      ImageView ivErrorInputCodToken = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorInputCodToken == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new ActivityTokenCodeInputErrorBinding((ConstraintLayout) rootView,
          ivErrorInputCodToken, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
