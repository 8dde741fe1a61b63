/*
 * Binds fingerprint_dialog, a LinearLayout root with two Buttons and a TextView. inflate creates
 * the tree and calls bind. bind looks up bt_Cancell, bt_ing_pass and fingerprint_tittle in that
 * order and returns a binding only when all three exist. Otherwise it throws NullPointerException
 * with the resource name of the first one missing.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class FingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.bt_Cancell, the first ID bind checks.
   */
  @NonNull
  public final Button btCancell;

  @NonNull
  public final Button btIngPass;

  @NonNull
  public final TextView fingerprintTittle;

  private FingerprintDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btCancell,
      @NonNull Button btIngPass, @NonNull TextView fingerprintTittle) {
    this.rootView = rootView;
    this.btCancell = btCancell;
    this.btIngPass = btIngPass;
    this.fingerprintTittle = fingerprintTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For a layout lacking both bt_ing_pass and fingerprint_tittle, id is R.id.bt_ing_pass when
    // the block is left, so only that name is reported.
    missingId: {
      id = R.id.bt_Cancell;
      Button btCancell = ViewBindings.findChildViewById(rootView, id);
      if (btCancell == null) {
        break missingId;
      }

      id = R.id.bt_ing_pass;
      Button btIngPass = ViewBindings.findChildViewById(rootView, id);
      if (btIngPass == null) {
        break missingId;
      }

      id = R.id.fingerprint_tittle;
      TextView fingerprintTittle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTittle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FingerprintDialogBinding((LinearLayout) rootView, btCancell, btIngPass,
          fingerprintTittle);
    }
    // getResourceName gives the full name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
