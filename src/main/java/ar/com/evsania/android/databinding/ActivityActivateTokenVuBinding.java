/*
 * Binds the activity_activate_token_vu layout to typed references for a button, two guidelines,
 * the howDescContainer ConstraintLayout, and two tips split into bullet and text views. It also
 * holds the txtVu, txtVuToken, how and whatIs TextViews. inflate builds the tree from the layout
 * resource and always ends in bind, which looks up all thirteen children in field order and
 * constructs the binding only when every one is found. Any absent child raises
 * NullPointerException naming its id, so a returned binding never has a null field.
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

public final class ActivityActivateTokenVuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A nested ConstraintLayout found among the root's descendants, separate from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout howDescContainer;

  @NonNull
  public final TextView howTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tipOneBullet;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipTwoBullet;

  @NonNull
  public final TextView tipTwoText;

  @NonNull
  public final TextView txtVu;

  @NonNull
  public final TextView txtVuToken;

  /**
   * whatIsDesc and whatIsTitle are the last two lookups, so they are checked only if every earlier
   * view was found.
   */
  @NonNull
  public final TextView whatIsDesc;

  @NonNull
  public final TextView whatIsTitle;

  private ActivityActivateTokenVuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout howDescContainer, @NonNull TextView howTitle,
      @NonNull Guideline startGuideline, @NonNull TextView tipOneBullet,
      @NonNull TextView tipOneText, @NonNull TextView tipTwoBullet, @NonNull TextView tipTwoText,
      @NonNull TextView txtVu, @NonNull TextView txtVuToken, @NonNull TextView whatIsDesc,
      @NonNull TextView whatIsTitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.endGuideline = endGuideline;
    this.howDescContainer = howDescContainer;
    this.howTitle = howTitle;
    this.startGuideline = startGuideline;
    this.tipOneBullet = tipOneBullet;
    this.tipOneText = tipOneText;
    this.tipTwoBullet = tipTwoBullet;
    this.tipTwoText = tipTwoText;
    this.txtVu = txtVu;
    this.txtVuToken = txtVuToken;
    this.whatIsDesc = whatIsDesc;
    this.whatIsTitle = whatIsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenVuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenVuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. If attaching is requested, addView below
    // does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_token_vu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenVuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id unchanged. If howTitle and whatIsTitle are both
    // missing, the chain stops at howTitle and whatIsTitle is never checked.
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

      id = R.id.howDescContainer;
      ConstraintLayout howDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (howDescContainer == null) {
        break missingId;
      }

      id = R.id.howTitle;
      TextView howTitle = ViewBindings.findChildViewById(rootView, id);
      if (howTitle == null) {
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

      // These ids use underscores, txt_vu and txt_vu_token, while the fields are camelCase. The
      // error message reports the id name, not the field name.
      id = R.id.txt_vu;
      TextView txtVu = ViewBindings.findChildViewById(rootView, id);
      if (txtVu == null) {
        break missingId;
      }

      id = R.id.txt_vu_token;
      TextView txtVuToken = ViewBindings.findChildViewById(rootView, id);
      if (txtVuToken == null) {
        break missingId;
      }

      id = R.id.whatIsDesc;
      TextView whatIsDesc = ViewBindings.findChildViewById(rootView, id);
      if (whatIsDesc == null) {
        break missingId;
      }

      id = R.id.whatIsTitle;
      TextView whatIsTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatIsTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen views are non-null. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityActivateTokenVuBinding((ConstraintLayout) rootView, btnContinuar,
          endGuideline, howDescContainer, howTitle, startGuideline, tipOneBullet, tipOneText,
          tipTwoBullet, tipTwoText, txtVu, txtVuToken, whatIsDesc, whatIsTitle);
    }
    // getResourceName turns the failing int id into its full resource name, for example one ending
    // in txt_vu_token when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
