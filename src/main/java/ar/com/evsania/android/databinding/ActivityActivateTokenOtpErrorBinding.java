/*
 * Binds the activity_activate_token_otp_error layout to typed references. inflate builds the view
 * tree from the layout resource. bind then looks up one required child for each public field and
 * passes them, with the ConstraintLayout root, to the private constructor. Since bind is the only
 * path to an instance, a returned binding has every field set and non-null.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenOtpErrorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which gives the view a caller sets as content or
   * adds to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenOtpErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView description,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenOtpErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenOtpErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the root detached. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_activate_token_otp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenOtpErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block before the constructor runs, with id still holding
    // the failing id. If description and title were both absent, the check stops at description
    // and the message names only description.
    missingId: {
      id = R.id.btnContinuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityActivateTokenOtpErrorBinding((ConstraintLayout) rootView, btnContinuar,
          description, endGuideline, startGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
