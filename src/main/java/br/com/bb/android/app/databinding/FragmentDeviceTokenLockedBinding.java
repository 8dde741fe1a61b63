/*
 * Binds the views of the device-token-locked layout to typed fields, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up each of the ten child ids in turn and hands the results to the
 * private constructor, so an instance exists only when every lookup succeeded. getRoot returns the
 * top LinearLayout, which the caller attaches or displays. The fields are final and set once, so a
 * binding refers to one inflated tree for its whole life.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDeviceTokenLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitTokenBlocked;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout howDescContainer;

  @NonNull
  public final ImageView icBackVerifiedTokenBlocked;

  @NonNull
  public final ImageView imHomeVerifiedTokenBlocked;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView titleVerifiedTokenBlocked;

  @NonNull
  public final ConstraintLayout toolbarVU;

  @NonNull
  public final TextView txtTokenBlocked;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentDeviceTokenLockedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExitTokenBlocked, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout howDescContainer, @NonNull ImageView icBackVerifiedTokenBlocked,
      @NonNull ImageView imHomeVerifiedTokenBlocked, @NonNull Guideline startGuideline,
      @NonNull TextView tipOneText, @NonNull TextView titleVerifiedTokenBlocked,
      @NonNull ConstraintLayout toolbarVU, @NonNull TextView txtTokenBlocked) {
    this.rootView = rootView;
    this.btnExitTokenBlocked = btnExitTokenBlocked;
    this.endGuideline = endGuideline;
    this.howDescContainer = howDescContainer;
    this.icBackVerifiedTokenBlocked = icBackVerifiedTokenBlocked;
    this.imHomeVerifiedTokenBlocked = imHomeVerifiedTokenBlocked;
    this.startGuideline = startGuideline;
    this.tipOneText = tipOneText;
    this.titleVerifiedTokenBlocked = titleVerifiedTokenBlocked;
    this.toolbarVU = toolbarVU;
    this.txtTokenBlocked = txtTokenBlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTokenLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTokenLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Passing
    // false stops the inflater from attaching it, because attaching is done by hand below, and
    // bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_device_token_locked, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTokenLockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id holding
    // the resource id of the view that was not found.
    missingId: {
      // Lookups follow the field order. If several views are missing, only the first in this
      // sequence is reported.
      id = R.id.btnExitTokenBlocked;
      Button btnExitTokenBlocked = ViewBindings.findChildViewById(rootView, id);
      if (btnExitTokenBlocked == null) {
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

      id = R.id.ic_back_verified_Token_blocked;
      ImageView icBackVerifiedTokenBlocked = ViewBindings.findChildViewById(rootView, id);
      if (icBackVerifiedTokenBlocked == null) {
        break missingId;
      }

      id = R.id.im_home_verified_Token_blocked;
      ImageView imHomeVerifiedTokenBlocked = ViewBindings.findChildViewById(rootView, id);
      if (imHomeVerifiedTokenBlocked == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tipOneText;
      TextView tipOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipOneText == null) {
        break missingId;
      }

      id = R.id.title_verified_Token_blocked;
      TextView titleVerifiedTokenBlocked = ViewBindings.findChildViewById(rootView, id);
      if (titleVerifiedTokenBlocked == null) {
        break missingId;
      }

      id = R.id.toolbarVU;
      ConstraintLayout toolbarVU = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVU == null) {
        break missingId;
      }

      id = R.id.txt_token_blocked;
      TextView txtTokenBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtTokenBlocked == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentDeviceTokenLockedBinding((LinearLayout) rootView, btnExitTokenBlocked,
          endGuideline, howDescContainer, icBackVerifiedTokenBlocked, imHomeVerifiedTokenBlocked,
          startGuideline, tipOneText, titleVerifiedTokenBlocked, toolbarVU, txtTokenBlocked);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form. For example,
    // the message ends in id/toolbarVU when only the toolbar is missing, so it names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
