/*
 * Typed view holder for the activity_activate_token_atm_code layout, rooted in a ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind resolves fifteen required children one
 * after another and stores them in final fields, so code using the binding can read every field
 * without null checks. If any lookup fails, bind stops there and throws with the resource name of
 * the missing ID, so the first absent view in lookup order is the one reported.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.components.BPPasswordEditText2;

public final class ActivityActivateTokenAtmCodeBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseActiveToken;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final BPPasswordEditText2 codeEditText;

  @NonNull
  public final TextView codeTextView;

  /**
   * Guideline views are bound too, even though in a ConstraintLayout they only serve to position
   * other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout passContainer;

  @NonNull
  public final BPPasswordEditText2 passEditText;

  @NonNull
  public final TextView passTextView;

  /**
   * progressBarToken is a ConstraintLayout, while progressToken is the ProgressBar itself; the two
   * names differ only in their last word.
   */
  @NonNull
  public final ConstraintLayout progressBarToken;

  @NonNull
  public final ProgressBar progressToken;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenAtmCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseActiveToken, @NonNull Button btnContinuar,
      @NonNull LinearLayout codeContainer, @NonNull BPPasswordEditText2 codeEditText,
      @NonNull TextView codeTextView, @NonNull Guideline endGuideline, @NonNull TextView footer,
      @NonNull LinearLayout passContainer, @NonNull BPPasswordEditText2 passEditText,
      @NonNull TextView passTextView, @NonNull ConstraintLayout progressBarToken,
      @NonNull ProgressBar progressToken, @NonNull Guideline startGuideline,
      @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseActiveToken = baseActiveToken;
    this.btnContinuar = btnContinuar;
    this.codeContainer = codeContainer;
    this.codeEditText = codeEditText;
    this.codeTextView = codeTextView;
    this.endGuideline = endGuideline;
    this.footer = footer;
    this.passContainer = passContainer;
    this.passEditText = passEditText;
    this.passTextView = passTextView;
    this.progressBarToken = progressBarToken;
    this.progressToken = progressToken;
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
  public static ActivityActivateTokenAtmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenAtmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is done below with addView,
    // which keeps root pointing at the inflated layout rather than at the parent.
    View root = inflater.inflate(R.layout.activity_activate_token_atm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenAtmCodeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error path after the block knows which lookup failed.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null breaks out and
      // skips all the rest.
      id = R.id.base_active_token;
      ConstraintLayout baseActiveToken = ViewBindings.findChildViewById(rootView, id);
      if (baseActiveToken == null) {
        break missingId;
      }

      id = R.id.btnContinuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      // findChildViewById is generic, so the variable decides the result type. A view of another
      // class under this ID would fail with a ClassCastException rather than the missing-view
      // error.
      BPPasswordEditText2 codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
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

      id = R.id.passContainer;
      LinearLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.passEditText;
      BPPasswordEditText2 passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.passTextView;
      TextView passTextView = ViewBindings.findChildViewById(rootView, id);
      if (passTextView == null) {
        break missingId;
      }

      id = R.id.progressBarToken;
      ConstraintLayout progressBarToken = ViewBindings.findChildViewById(rootView, id);
      if (progressBarToken == null) {
        break missingId;
      }

      id = R.id.progressToken;
      ProgressBar progressToken = ViewBindings.findChildViewById(rootView, id);
      if (progressToken == null) {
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

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new ActivityActivateTokenAtmCodeBinding((ConstraintLayout) rootView,
          baseActiveToken, btnContinuar, codeContainer, codeEditText, codeTextView, endGuideline,
          footer, passContainer, passEditText, passTextView, progressBarToken, progressToken,
          startGuideline, terms, title);
    }
    // getResourceName turns the int ID into a readable name, in the package:id/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
