/*
 * Binds the activity_activate_token_success layout to typed references for a button, an image, a
 * title, two guidelines, the tips ConstraintLayout, and a bullet and a text view for each of two
 * tips. inflate creates the view tree and passes it to bind, which fetches every child by id and
 * builds the binding only if all ten exist. The root stays private behind getRoot, while the
 * children are public final fields set once in the constructor.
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

public final class ActivityActivateTokenSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Each tip is split into a bullet TextView and a text TextView that are looked up separately, so
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextView tipOneBullet;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipTwoBullet;

  @NonNull
  public final TextView tipTwoText;

  /**
   * A nested ConstraintLayout distinct from the root. findChildViewById searches the root's
   * children and their descendants, so this id must belong to a descendant and not to the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull Guideline endGuideline, @NonNull ImageView image,
      @NonNull Guideline startGuideline, @NonNull TextView tipOneBullet,
      @NonNull TextView tipOneText, @NonNull TextView tipTwoBullet, @NonNull TextView tipTwoText,
      @NonNull ConstraintLayout tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
    this.tipOneBullet = tipOneBullet;
    this.tipOneText = tipOneText;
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
  public static ActivityActivateTokenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, and the parent argument only supplies
    // layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_activate_token_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The first absent view ends the block with id still at that view's id. If image were missing,
    // startGuideline and every later view would never be looked up, and the message would name
    // image.
    missingId: {
      id = R.id.btnContinuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityActivateTokenSuccessBinding((ConstraintLayout) rootView, btnContinuar,
          endGuideline, image, startGuideline, tipOneBullet, tipOneText, tipTwoBullet, tipTwoText,
          tips, title);
    }
    // Turns the int id into its resource name for a readable message. A caller gets
    // NullPointerException when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
