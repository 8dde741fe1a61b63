/*
 * Inflates the activity_activate_token_dni_number_process layout and keeps its root
 * ConstraintLayout plus six required children as final fields: a Button, a TextInputLayout, a
 * TextInputEditText and three TextViews. inflate builds the tree and hands the root to bind, which
 * fetches each child by id in turn. bind only constructs the binding when all six are present; the
 * first absent one produces a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityActivateTokenDniNumberProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDniProcessNumberContinue;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout tilNumberProcess;

  @NonNull
  public final TextView tvHelpProcessNumber;

  @NonNull
  public final TextView tvSubtitleDniLanding;

  @NonNull
  public final TextView tvTitleDniLanding;

  /**
   * Private, so callers obtain instances through bind, after every view has been found.
   */
  private ActivityActivateTokenDniNumberProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDniProcessNumberContinue, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout tilNumberProcess, @NonNull TextView tvHelpProcessNumber,
      @NonNull TextView tvSubtitleDniLanding, @NonNull TextView tvTitleDniLanding) {
    this.rootView = rootView;
    this.btnDniProcessNumberContinue = btnDniProcessNumberContinue;
    this.editText = editText;
    this.tilNumberProcess = tilNumberProcess;
    this.tvHelpProcessNumber = tvHelpProcessNumber;
    this.tvSubtitleDniLanding = tvSubtitleDniLanding;
    this.tvTitleDniLanding = tvTitleDniLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false the inflater returns the layout's root rather than parent, so bind
    // receives the right view; parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_activate_token_dni_number_process, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Resource ids here use snake_case and are mapped to camelCase fields, e.g.
      // btn_dni_process_number_continue to btnDniProcessNumberContinue.
      id = R.id.btn_dni_process_number_continue;
      Button btnDniProcessNumberContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDniProcessNumberContinue == null) {
        break missingId;
      }

      id = R.id.editText;
      // The element with id editText must be a TextInputEditText; the type is checked by the cast
      // on this assignment.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.til_number_process;
      TextInputLayout tilNumberProcess = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberProcess == null) {
        break missingId;
      }

      id = R.id.tv_help_process_number;
      TextView tvHelpProcessNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpProcessNumber == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_dni_landing;
      TextView tvSubtitleDniLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDniLanding == null) {
        break missingId;
      }

      id = R.id.tv_title_dni_landing;
      TextView tvTitleDniLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDniLanding == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityActivateTokenDniNumberProcessBinding((ConstraintLayout) rootView,
          btnDniProcessNumberContinue, editText, tilNumberProcess, tvHelpProcessNumber,
          tvSubtitleDniLanding, tvTitleDniLanding);
    }
    // Only a break gets here, so id names the first failed lookup: if the button and editText
    // resolve but til_number_process does not, the message names til_number_process.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
