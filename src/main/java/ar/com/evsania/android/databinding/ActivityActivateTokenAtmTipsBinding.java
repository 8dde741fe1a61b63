/*
 * Typed view holder for the activity_activate_token_atm_tips layout, rooted in a ConstraintLayout.
 * inflate creates the tree, and bind resolves fourteen required children: two buttons, two
 * guidelines, four bullet-and-text pairs, a tips container and a title. bind returns an instance
 * only when all of them are found. Otherwise it throws at the first missing ID, so holding an
 * instance means every field refers to a real view.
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

public final class ActivityActivateTokenAtmTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final Button btnVolverInicio;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Each tip has a bullet TextView and a text TextView. The fields are declared in name order, so
   * Four comes before One, Three and Two.
   */
  @NonNull
  public final TextView tipFourBullet;

  @NonNull
  public final TextView tipFourText;

  @NonNull
  public final TextView tipOneBullet;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipThreeBullet;

  @NonNull
  public final TextView tipThreeText;

  @NonNull
  public final TextView tipTwoBullet;

  @NonNull
  public final TextView tipTwoText;

  /**
   * This container is bound under its own ID, separately from the eight tip TextViews.
   */
  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenAtmTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull Button btnVolverInicio,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView tipFourBullet, @NonNull TextView tipFourText,
      @NonNull TextView tipOneBullet, @NonNull TextView tipOneText,
      @NonNull TextView tipThreeBullet, @NonNull TextView tipThreeText,
      @NonNull TextView tipTwoBullet, @NonNull TextView tipTwoText,
      @NonNull ConstraintLayout tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnVolverInicio = btnVolverInicio;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tipFourBullet = tipFourBullet;
    this.tipFourText = tipFourText;
    this.tipOneBullet = tipOneBullet;
    this.tipOneText = tipOneText;
    this.tipThreeBullet = tipThreeBullet;
    this.tipThreeText = tipThreeText;
    this.tipTwoBullet = tipTwoBullet;
    this.tipTwoText = tipTwoText;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenAtmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenAtmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_activate_token_atm_tips, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenAtmTipsBinding bind(@NonNull View rootView) {
    // Last ID tried; it is still set when the block is left early, which is how the error names
    // the missing view.
    int id;
    missingId: {
      // Checks run in the same order as the fields; if both btnContinuar and title were absent,
      // only btnContinuar would be reported.
      id = R.id.btnContinuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btnVolverInicio;
      Button btnVolverInicio = ViewBindings.findChildViewById(rootView, id);
      if (btnVolverInicio == null) {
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

      id = R.id.tipFourBullet;
      TextView tipFourBullet = ViewBindings.findChildViewById(rootView, id);
      if (tipFourBullet == null) {
        break missingId;
      }

      id = R.id.tipFourText;
      TextView tipFourText = ViewBindings.findChildViewById(rootView, id);
      if (tipFourText == null) {
        break missingId;
      }

      id = R.id.tipOneBullet;
      TextView tipOneBullet = ViewBindings.findChildViewById(rootView, id);
      if (tipOneBullet == null) {
        break missingId;
      }

      id = R.id.tipOneText;
      TextView tipOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipOneText == null) {
        break missingId;
      }

      id = R.id.tipThreeBullet;
      TextView tipThreeBullet = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeBullet == null) {
        break missingId;
      }

      id = R.id.tipThreeText;
      TextView tipThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeText == null) {
        break missingId;
      }

      id = R.id.tipTwoBullet;
      TextView tipTwoBullet = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoBullet == null) {
        break missingId;
      }

      id = R.id.tipTwoText;
      TextView tipTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoText == null) {
        break missingId;
      }

      id = R.id.tips;
      // tips is a ConstraintLayout inside the root ConstraintLayout. Both have the same type but
      // come from different sources: the root is cast, while tips is found by ID lookup.
      ConstraintLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen lookups passed. The root is cast rather than found by ID, since it has no
      // entry in this list.
      return new ActivityActivateTokenAtmTipsBinding((ConstraintLayout) rootView, btnContinuar,
          btnVolverInicio, endGuideline, startGuideline, tipFourBullet, tipFourText, tipOneBullet,
          tipOneText, tipThreeBullet, tipThreeText, tipTwoBullet, tipTwoText, tips, title);
    }
    // Only reached by a break; the resource name makes the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
