/*
 * Inflates the activity_activate_token_dni_landing layout and holds its ten required children as
 * final fields (a Button, two TextViews, two Guidelines and five LinearLayouts) along with the
 * root ConstraintLayout. The inflate overloads build the tree and call bind, which resolves the
 * children one by one by id. The first miss aborts with a NullPointerException naming that id, and
 * only a full set reaches the private constructor.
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

public final class ActivityActivateTokenDniLandingBinding implements ViewBinding {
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
  public final LinearLayout tipFour;

  @NonNull
  public final LinearLayout tipOne;

  @NonNull
  public final LinearLayout tipThree;

  @NonNull
  public final LinearLayout tipTwo;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ActivityActivateTokenDniLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView description,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull LinearLayout tipFour, @NonNull LinearLayout tipOne, @NonNull LinearLayout tipThree,
      @NonNull LinearLayout tipTwo, @NonNull LinearLayout tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tipFour = tipFour;
    this.tipOne = tipOne;
    this.tipThree = tipThree;
    this.tipTwo = tipTwo;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the result's root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_activate_token_dni_landing, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any null check skips the return and lands on the error path after the block.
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

      // Checks run in this fixed order, so when several views are absent only the earliest is
      // reported: if both tipFour and title are missing, the message names tipFour.
      id = R.id.tipFour;
      // The view with id tipFour must be a LinearLayout, since the inferred cast happens on this
      // assignment.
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

      id = R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityActivateTokenDniLandingBinding((ConstraintLayout) rootView, btnContinuar,
          description, endGuideline, startGuideline, tipFour, tipOne, tipThree, tipTwo, tips,
          title);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
