/*
 * Binds the simulate_qr_reading_view layout, exposing a PrimaryButton and an EditText for raw QR
 * text under a ConstraintLayout root. Inflating runs through bind, which checks the button first
 * and then the text field. bind throws on the first one it cannot find and otherwise returns the
 * holder, whose fields are final.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class SimulateQrReadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonSimulateReading;

  @NonNull
  public final EditText edittextRawQr;

  private SimulateQrReadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonSimulateReading, @NonNull EditText edittextRawQr) {
    this.rootView = rootView;
    this.buttonSimulateReading = buttonSimulateReading;
    this.edittextRawQr = edittextRawQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulateQrReadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulateQrReadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout parameters at this point. The attach flag
    // is applied on the next lines instead of here.
    View root = inflater.inflate(R.layout.simulate_qr_reading_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulateQrReadingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // If both children are missing, the error names button_simulate_reading, because it is checked
    // first.
    missingId: {
      id = R.id.button_simulate_reading;
      PrimaryButton buttonSimulateReading = ViewBindings.findChildViewById(rootView, id);
      if (buttonSimulateReading == null) {
        break missingId;
      }

      id = R.id.edittext_raw_qr;
      EditText edittextRawQr = ViewBindings.findChildViewById(rootView, id);
      if (edittextRawQr == null) {
        break missingId;
      }

      // The cast assumes the root view of this layout is a ConstraintLayout.
      return new SimulateQrReadingViewBinding((ConstraintLayout) rootView, buttonSimulateReading,
          edittextRawQr);
    }
    // This is reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
