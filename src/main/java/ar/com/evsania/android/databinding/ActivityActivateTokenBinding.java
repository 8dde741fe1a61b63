/*
 * Inflates the activity_activate_token layout and exposes its twelve required children (a Button,
 * two Guidelines, a nested ConstraintLayout and eight TextViews) as final fields alongside the
 * root ConstraintLayout. Either inflate overload creates the view tree and hands it to bind, and
 * bind looks up every child by id in a fixed order. It constructs the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first absent id. Callers read the
 * public fields directly after creation, and nothing in the class changes them.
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

public final class ActivityActivateTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final Guideline endGuideline;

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
  public final TextView txtVuToken;

  @NonNull
  public final TextView whatIsDesc;

  @NonNull
  public final TextView whatIsTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ActivityActivateTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout howDescContainer, @NonNull TextView howTitle,
      @NonNull Guideline startGuideline, @NonNull TextView tipOneBullet,
      @NonNull TextView tipOneText, @NonNull TextView tipTwoBullet, @NonNull TextView tipTwoText,
      @NonNull TextView txtVuToken, @NonNull TextView whatIsDesc, @NonNull TextView whatIsTitle) {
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
  public static ActivityActivateTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; using false makes inflate return the layout
    // root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_activate_token, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every null check breaks out of this block, skipping the return and falling through to the
    // throw; reaching the return means all twelve views were found.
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

      // The id resource is txt_vu_token while the field is txtVuToken, so searches by resource
      // name need the underscore form.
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

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityActivateTokenBinding((ConstraintLayout) rootView, btnContinuar,
          endGuideline, howDescContainer, howTitle, startGuideline, tipOneBullet, tipOneText,
          tipTwoBullet, tipTwoText, txtVuToken, whatIsDesc, whatIsTitle);
    }
    // If, say, btnContinuar and endGuideline exist but howDescContainer is missing, id still holds
    // R.id.howDescContainer and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
