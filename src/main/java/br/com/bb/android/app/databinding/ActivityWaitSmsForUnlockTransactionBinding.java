/*
 * Wraps the activity_wait_sms_for_unlock_transaction layout. inflate produces the view tree and
 * hands it to bind, which resolves eight children by id (text views, a progress bar, its title
 * container and a resend button) and stores them with the LinearLayout root. Lookups run in a
 * fixed order and stop at the first absent view, raising NullPointerException with that view's
 * resource name, so an instance exists only when every field is filled.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityWaitSmsForUnlockTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eight public views are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView notPossible;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressbarTimer;

  @NonNull
  public final TextView progressbarTitle;

  @NonNull
  public final RelativeLayout progressbarTitleContainer;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private ActivityWaitSmsForUnlockTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView notPossible,
      @NonNull ProgressBar progressBar, @NonNull TextView progressbarTimer,
      @NonNull TextView progressbarTitle, @NonNull RelativeLayout progressbarTitleContainer,
      @NonNull Button resendButton, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.description = description;
    this.notPossible = notPossible;
    this.progressBar = progressBar;
    this.progressbarTimer = progressbarTimer;
    this.progressbarTitle = progressbarTitle;
    this.progressbarTitleContainer = progressbarTitleContainer;
    this.resendButton = resendButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityWaitSmsForUnlockTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called
   * without a check.
   */
  @NonNull
  public static ActivityWaitSmsForUnlockTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_wait_sms_for_unlock_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitSmsForUnlockTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. If
    // progressBar and subtitle were both missing, the message would name progressBar because it is
    // checked first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.not_possible;
      TextView notPossible = ViewBindings.findChildViewById(rootView, id);
      if (notPossible == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_timer;
      TextView progressbarTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTimer == null) {
        break missingId;
      }

      id = R.id.progressbar_title;
      TextView progressbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTitle == null) {
        break missingId;
      }

      id = R.id.progressbar_title_container;
      RelativeLayout progressbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTitleContainer == null) {
        break missingId;
      }

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type fails with
      // ClassCastException only after all lookups pass.
      return new ActivityWaitSmsForUnlockTransactionBinding((LinearLayout) rootView, description,
          notPossible, progressBar, progressbarTimer, progressbarTitle, progressbarTitleContainer,
          resendButton, subtitle);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
