/*
 * Binds the activity_activate_token_terms layout to typed references for two guidelines and the
 * terms and title TextViews; this class exposes no button. inflate builds the tree and hands it to
 * bind, which requires all four children and a ConstraintLayout root before it calls the private
 * constructor.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityActivateTokenTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline, @NonNull TextView terms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_token_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenTermsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The four lookups run in the order endGuideline, startGuideline, terms, title. If terms and
    // title are both missing, id stays at R.id.terms and the message names terms.
    missingId: {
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

      return new ActivityActivateTokenTermsBinding((ConstraintLayout) rootView, endGuideline,
          startGuideline, terms, title);
    }
    // Reached only through a break, so id here always refers to a view that was not found under
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
