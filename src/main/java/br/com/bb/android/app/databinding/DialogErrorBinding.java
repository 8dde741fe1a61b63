/*
 * Maps the single button of the dialog_error layout onto a typed field through inflate or bind.
 * inflate creates the layout's root and passes it to bind, which throws if the button is missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idDialogerrorOkButton;

  private DialogErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button idDialogerrorOkButton) {
    this.rootView = rootView;
    this.idDialogerrorOkButton = idDialogerrorOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With only one lookup, any thrown message can name only idDialogerror_ok_button.
    missingId: {
      id = R.id.idDialogerror_ok_button;
      Button idDialogerrorOkButton = ViewBindings.findChildViewById(rootView, id);
      if (idDialogerrorOkButton == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws ClassCastException.
      return new DialogErrorBinding((LinearLayout) rootView, idDialogerrorOkButton);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
