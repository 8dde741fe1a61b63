/*
 * Binds the activity_activate_token_selfie_landing layout to typed references for its button,
 * texts, two guidelines, a tip container and four tip rows. Both inflate overloads end in bind,
 * which needs all ten children to be present before it builds the instance through the private
 * constructor. On failure it names the first missing id and returns no binding, so callers never
 * see a partly filled object.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenSelfieLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Required like the four tip rows below it. bind does not check where the rows sit in the tree
   * relative to this container.
   */
  @NonNull
  public final LinearLayout selfieTipsContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout tipFour;

  @NonNull
  public final LinearLayout tipOne;

  @NonNull
  public final LinearLayout tipThree;

  @NonNull
  public final LinearLayout tipTwo;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenSelfieLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView description, @NonNull Guideline endGuideline,
      @NonNull LinearLayout selfieTipsContainer, @NonNull Guideline startGuideline,
      @NonNull LinearLayout tipFour, @NonNull LinearLayout tipOne, @NonNull LinearLayout tipThree,
      @NonNull LinearLayout tipTwo, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.endGuideline = endGuideline;
    this.selfieTipsContainer = selfieTipsContainer;
    this.startGuideline = startGuideline;
    this.tipFour = tipFour;
    this.tipOne = tipOne;
    this.tipThree = tipThree;
    this.tipTwo = tipTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenSelfieLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // comes back without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenSelfieLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attaching is asked for, addView below does it
    // before bind runs, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_token_selfie_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenSelfieLandingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, and the first null one jumps past the constructor with id
    // unchanged. If tipFour and title are both missing, id stays at R.id.tipFour, so the message
    // names tipFour and title is never checked.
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

      id = R.id.selfieTipsContainer;
      LinearLayout selfieTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfieTipsContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tipFour;
      LinearLayout tipFour = ViewBindings.findChildViewById(rootView, id);
      if (tipFour == null) {
        break missingId;
      }

      id = R.id.tipOne;
      LinearLayout tipOne = ViewBindings.findChildViewById(rootView, id);
      if (tipOne == null) {
        break missingId;
      }

      id = R.id.tipThree;
      LinearLayout tipThree = ViewBindings.findChildViewById(rootView, id);
      if (tipThree == null) {
        break missingId;
      }

      id = R.id.tipTwo;
      LinearLayout tipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast also requires the root to be a
      // ConstraintLayout.
      return new ActivityActivateTokenSelfieLandingBinding((ConstraintLayout) rootView, btnContinuar,
          description, endGuideline, selfieTipsContainer, startGuideline, tipFour, tipOne,
          tipThree, tipTwo, title);
    }
    // getResourceName maps the int id back to its full resource name for the message. The
    // exception is thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
