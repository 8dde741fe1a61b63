/*
 * Inflates the activity_activate_token_dni layout and binds eight required children to final
 * fields: two CaptureCustomView instances, a Button, three TextViews and two Guidelines, plus the
 * root ConstraintLayout. The static inflate overloads create the tree and pass its root to bind,
 * which fetches each child by id. bind stops at the first child that is absent and throws a
 * NullPointerException carrying its resource name; only when every child is present does it call
 * the private constructor.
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
import ar.com.evsania.android.token.onboarding.ui.activity.custom.CaptureCustomView;

public final class ActivityActivateTokenDniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureCustomView backDniContainer;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CaptureCustomView frontDniContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenDniBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureCustomView backDniContainer, @NonNull Button btnContinuar,
      @NonNull TextView description, @NonNull TextView descriptionTwo,
      @NonNull Guideline endGuideline, @NonNull CaptureCustomView frontDniContainer,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.backDniContainer = backDniContainer;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.descriptionTwo = descriptionTwo;
    this.endGuideline = endGuideline;
    this.frontDniContainer = frontDniContainer;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is in no hierarchy until
    // someone adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the call returns the layout's root, not
    // parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_activate_token_dni, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check jumps past the return to the code below the block.
    missingId: {
      id = R.id.backDniContainer;
      // findChildViewById's result type is inferred from the variable, so the element with this id
      // must be a CaptureCustomView or the assignment throws ClassCastException.
      CaptureCustomView backDniContainer = ViewBindings.findChildViewById(rootView, id);
      if (backDniContainer == null) {
        break missingId;
      }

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

      id = R.id.descriptionTwo;
      TextView descriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.frontDniContainer;
      CaptureCustomView frontDniContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDniContainer == null) {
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

      // Casting requires the layout root to be a ConstraintLayout.
      return new ActivityActivateTokenDniBinding((ConstraintLayout) rootView, backDniContainer,
          btnContinuar, description, descriptionTwo, endGuideline, frontDniContainer,
          startGuideline, title);
    }
    // id is the last id tried: with backDniContainer, btnContinuar and description present but
    // descriptionTwo absent, the message names descriptionTwo even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
