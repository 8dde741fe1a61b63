/*
 * Gives typed access to thirteen views of a layout under a ConstraintLayout root. They include a
 * container layout and a nested userBlocked layout with its own continue button, title and
 * description text, plus two guidelines and the main image, title, description, terms, footer and
 * button. Both inflate overloads end in bind, which resolves every ID once in a fixed order and
 * throws, naming the first absent one. The resulting object holds only final references.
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
 * {@link ViewBinding} class for {@code activity_activate_token_landing.xml}.
 */
public final class ActivityActivateTokenLandingBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; container and userBlocked are separate nested layouts, not
   * this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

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

  @NonNull
  public final TextView userblockedtitle;

  /**
   * The arguments arrive by position: six TextViews, two Buttons, two nested ConstraintLayouts and
   * two Guidelines. An argument swapped with another of the same type still compiles, so keep the
   * call in bind matching this list.
   */
  private ActivityActivateTokenLandingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityActivateTokenLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root itself. A requested attachment
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_token_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenLandingBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id holds its resource ID.
    int id;
    // Thirteen IDs are checked, and the search stops at the first absent one. For example, a
    // layout lacking both terms and userBlocked reports terms, eighth in line.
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

      // Later IDs are still searched from rootView, not from inside userBlocked, so each lookup
      // does not depend on which container holds the view.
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

      // Reached only when all thirteen views exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityActivateTokenLandingBinding((ConstraintLayout) rootView, btnContinue,
          container, description, endGuideline, footer, image, startGuideline, terms, title,
          userBlocked, userBlockedBtnContinue, userBlockedDescription, userblockedtitle);
    }
    // id is the last value assigned before the break, so it names exactly the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
