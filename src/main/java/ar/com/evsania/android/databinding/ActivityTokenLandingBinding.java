/*
 * Binds the activity_token_landing layout to thirteen typed children under a ConstraintLayout
 * root. These include two more ConstraintLayouts, container and userBlocked, and two Guideline
 * helpers. Either inflate overload creates the tree and hands it to bind. bind resolves each id in
 * turn and returns a fully populated binding, or throws naming the first id it could not find.
 * Fields are final and public, so callers read the views directly.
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

public final class ActivityTokenLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * A Guideline is a ConstraintLayout positioning helper; it is still required like any other
   * child, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userBlocked;

  @NonNull
  public final Button userBlockedBtnContinue;

  @NonNull
  public final TextView userBlockedDescription;

  /**
   * This field is all lower case, matching R.id.userblockedtitle exactly, while its siblings use
   * camelCase ids; field names follow the ids as written.
   */
  @NonNull
  public final TextView userblockedtitle;

  /**
   * Argument order matches the field list, and bind passes the views in the same order, so adding
   * a view means updating the fields, this constructor and bind together.
   */
  private ActivityTokenLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull Guideline endGuideline, @NonNull TextView footer,
      @NonNull ImageView image, @NonNull Guideline startGuideline, @NonNull TextView terms,
      @NonNull TextView title, @NonNull ConstraintLayout userBlocked,
      @NonNull Button userBlockedBtnContinue, @NonNull TextView userBlockedDescription,
      @NonNull TextView userblockedtitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.description = description;
    this.endGuideline = endGuideline;
    this.footer = footer;
    this.image = image;
    this.startGuideline = startGuideline;
    this.terms = terms;
    this.title = title;
    this.userBlocked = userBlocked;
    this.userBlockedBtnContinue = userBlockedBtnContinue;
    this.userBlockedDescription = userBlockedDescription;
    this.userblockedtitle = userblockedtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only shapes the layout params, and
    // attaching happens in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_token_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenLandingBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; because it is set before each lookup, after a break it names
    // the missing view. Lookups follow field order, so if btnContinue and footer are both absent,
    // only btnContinue is reported.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userBlocked;
      ConstraintLayout userBlocked = ViewBindings.findChildViewById(rootView, id);
      if (userBlocked == null) {
        break missingId;
      }

      id = R.id.userBlockedBtnContinue;
      Button userBlockedBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (userBlockedBtnContinue == null) {
        break missingId;
      }

      id = R.id.userBlockedDescription;
      TextView userBlockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (userBlockedDescription == null) {
        break missingId;
      }

      id = R.id.userblockedtitle;
      TextView userblockedtitle = ViewBindings.findChildViewById(rootView, id);
      if (userblockedtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTokenLandingBinding((ConstraintLayout) rootView, btnContinue, container,
          description, endGuideline, footer, image, startGuideline, terms, title, userBlocked,
          userBlockedBtnContinue, userBlockedDescription, userblockedtitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/terms when the terms view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
