/*
 * Binds the activity_bbcode_confirmation_code layout's views: a RelativeLayout root exposed as
 * bbAppsContainer, a confirm button, an EditText and two LinearLayout containers. bind resolves
 * the four children by id in order and returns a binding only when all exist. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityBbcodeConfirmationCodeBinding implements ViewBinding {
  /**
   * The same view as bbAppsContainer; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bbAppsContainer;

  @NonNull
  public final Button buttonConfirmCode;

  @NonNull
  public final LinearLayout buttonsBbcode;

  @NonNull
  public final LinearLayout editTextConfirmationCodeLayout;

  /**
   * Typed EditText, so the layout view with id edit_text_first_code must be an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText editTextFirstCode;

  private ActivityBbcodeConfirmationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull Button buttonConfirmCode,
      @NonNull LinearLayout buttonsBbcode, @NonNull LinearLayout editTextConfirmationCodeLayout,
      @NonNull EditText editTextFirstCode) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.buttonConfirmCode = buttonConfirmCode;
    this.buttonsBbcode = buttonsBbcode;
    this.editTextConfirmationCodeLayout = editTextConfirmationCodeLayout;
    this.editTextFirstCode = editTextFirstCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbcodeConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbcodeConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below needs a non-null parent whenever
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bbcode_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbcodeConfirmationCodeBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; otherwise this cast throws before any child lookup.
    RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

    int id;
    // id is updated before each search, so a break keeps the failing one. If both
    // button_confirm_code and edit_text_first_code are missing, the message names
    // button_confirm_code.
    missingId: {
      id = R.id.button_confirm_code;
      Button buttonConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmCode == null) {
        break missingId;
      }

      id = R.id.buttons_bbcode;
      LinearLayout buttonsBbcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBbcode == null) {
        break missingId;
      }

      id = R.id.editText_confirmation_code_layout;
      // The layout id editText_confirmation_code_layout is bound to the field
      // editTextConfirmationCodeLayout.
      LinearLayout editTextConfirmationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmationCodeLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_first_code;
      EditText editTextFirstCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstCode == null) {
        break missingId;
      }

      return new ActivityBbcodeConfirmationCodeBinding((RelativeLayout) rootView, bbAppsContainer,
          buttonConfirmCode, buttonsBbcode, editTextConfirmationCodeLayout, editTextFirstCode);
    }
    // Only reachable through break; getResourceName gives a readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
