/*
 * Maps the three views of the details_tyc_dialog_fragment layout onto typed fields, either by
 * inflating the layout or by binding a view that is already inflated. Both inflate methods end in
 * bind, which requires every child to be present and stops at the first one that is not.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class DetailsTycDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRecomend;

  @NonNull
  public final TextView textView2TYC;

  @NonNull
  public final TextView textView3TYCAction;

  private DetailsTycDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRecomend, @NonNull TextView textView2TYC,
      @NonNull TextView textView3TYCAction) {
    this.rootView = rootView;
    this.buttonRecomend = buttonRecomend;
    this.textView2TYC = textView2TYC;
    this.textView3TYCAction = textView3TYCAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTycDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTycDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; when attaching is
    // requested, the view is added by hand below, and a null parent then fails.
    View root = inflater.inflate(R.layout.details_tyc_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTycDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The lookups run in a fixed order. If textView2TYC is absent, buttonRecomend was found,
    // textView3TYCAction is skipped, and the error names textView2TYC.
    missingId: {
      id = R.id.buttonRecomend;
      Button buttonRecomend = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecomend == null) {
        break missingId;
      }

      id = R.id.textView2TYC;
      TextView textView2TYC = ViewBindings.findChildViewById(rootView, id);
      if (textView2TYC == null) {
        break missingId;
      }

      id = R.id.textView3TYCAction;
      TextView textView3TYCAction = ViewBindings.findChildViewById(rootView, id);
      if (textView3TYCAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DetailsTycDialogFragmentBinding((ConstraintLayout) rootView, buttonRecomend,
          textView2TYC, textView3TYCAction);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
