/*
 * Maps an error layout onto thirteen public fields plus a private root. The fields are a continue
 * button, an image, a title and a description, two guidelines, a nested ConstraintLayout named
 * tips, and three bullet-and-text pairs. Inflation always ends in bind, which walks the thirteen
 * child IDs in a fixed order. It either builds the binding from final references or throws, naming
 * the first ID it could not find.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * {@link ViewBinding} class for {@code activity_activate_token_error.xml}.
 */
public final class ActivityActivateTokenErrorBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, distinct from the nested tips layout below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView description;

  /**
   * Guideline is a non-drawing ConstraintLayout helper, but it is a real child view, so bind
   * requires it like any other child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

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
   * A ConstraintLayout inside the root, found by ID like the leaf views; it is not the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional, and eight of them are TextViews. Swapping two same-typed arguments
   * still compiles but binds the wrong views, so keep the call in bind in this exact order.
   */
  private ActivityActivateTokenErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView description,
      @NonNull Guideline endGuideline, @NonNull ImageView image, @NonNull Guideline startGuideline,
      @NonNull TextView tipOneBullet, @NonNull TextView tipOneText,
      @NonNull TextView tipThreeBullet, @NonNull TextView tipThreeText,
      @NonNull TextView tipTwoBullet, @NonNull TextView tipTwoText,
      @NonNull ConstraintLayout tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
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
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root view itself rather than parent. Because attaching is a
    // separate addView call, a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_token_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenErrorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id holds its resource ID.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both tipTwoText
    // and title are missing, the chain breaks at tipTwoText, eleventh in line, and only that ID is
    // reported.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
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
      ConstraintLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs the root element to be a
      // ConstraintLayout.
      return new ActivityActivateTokenErrorBinding((ConstraintLayout) rootView, btnContinuar,
          description, endGuideline, image, startGuideline, tipOneBullet, tipOneText,
          tipThreeBullet, tipThreeText, tipTwoBullet, tipTwoText, tips, title);
    }
    // id still holds the value assigned just before the failing lookup, so the resolved name
    // points at exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
