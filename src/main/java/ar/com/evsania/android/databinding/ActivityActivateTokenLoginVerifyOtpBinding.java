/*
 * Binds the activity_activate_token_login_verify_otp layout to an object with ten final view
 * fields, one per required child. inflate turns the layout into a view tree and passes its root to
 * bind, and bind may also be called on a tree inflated elsewhere. bind resolves the children by id
 * in a fixed order and returns an object only when all ten are found; otherwise it throws naming
 * the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityActivateTokenLoginVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Declared as a TextView, not a Button, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView btnResend;

  /**
   * A nested ConstraintLayout; the lookup can reach it because the search covers the whole tree
   * below the root, not just its direct children.
   */
  @NonNull
  public final ConstraintLayout codeContainer;

  @NonNull
  public final TextView codeStart;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText editTextInputCod;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenLoginVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextView btnResend,
      @NonNull ConstraintLayout codeContainer, @NonNull TextView codeStart,
      @NonNull TextView description, @NonNull TextInputEditText editTextInputCod,
      @NonNull Guideline endGuideline, @NonNull TextInputLayout inputLayoutCodigo,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.codeContainer = codeContainer;
    this.codeStart = codeStart;
    this.description = description;
    this.editTextInputCod = editTextInputCod;
    this.endGuideline = endGuideline;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout_* attributes get no LayoutParams, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; parent only informs the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_activate_token_login_verify_otp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Adding happens before bind, so if
      // bind throws, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenLoginVerifyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is overwritten with the next id, so on a break it names the view that
    // was missing. Example: with codeStart and title both absent, the block stops at codeStart,
    // the fourth lookup.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      ConstraintLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeStart;
      TextView codeStart = ViewBindings.findChildViewById(rootView, id);
      if (codeStart == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The id editText_input_cod feeds the field editTextInputCod, and an error message would
      // show the id form. A view found here that is not a TextInputEditText throws
      // ClassCastException at this assignment.
      id = R.id.editText_input_cod;
      TextInputEditText editTextInputCod = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputCod == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups returned views; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityActivateTokenLoginVerifyOtpBinding((ConstraintLayout) rootView, btnContinue,
          btnResend, codeContainer, codeStart, description, editTextInputCod, endGuideline,
          inputLayoutCodigo, startGuideline, title);
    }
    // e.g. "Missing required view with ID: ar.com.evsania.android:id/btnResend".
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only by a break, since a completed block returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
