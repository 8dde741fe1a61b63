/*
 * Binds custom_dialog_layout_claves_inhouse, a ConstraintLayout root with three TextViews. All
 * construction goes through bind, reached either from inflate or from a caller that already holds
 * an inflated view. bind resolves dialog_ok, dialog_text and dialog_title in that order. It either
 * returns a fully populated binding or throws NullPointerException naming the missing view. The
 * fields are final, so a binding keeps pointing at the views it found in bind.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class CustomDialogLayoutClavesInhouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any click listener for this view is set on a TextView.
   */
  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private CustomDialogLayoutClavesInhouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogOk, @NonNull TextView dialogText, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutClavesInhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static CustomDialogLayoutClavesInhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_layout_claves_inhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutClavesInhouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      // Only reached after dialog_ok was found; each later lookup runs only if every earlier one
      // succeeded.
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; other root types throw ClassCastException.
      return new CustomDialogLayoutClavesInhouseBinding((ConstraintLayout) rootView, dialogOk,
          dialogText, dialogTitle);
    }
    // The message is the fixed prefix joined to the full resource name, for example one ending in
    // dialog_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
