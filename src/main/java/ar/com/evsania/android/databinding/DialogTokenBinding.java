/*
 * Binds the dialog_token layout: a LinearLayout root with two Buttons and a message TextView.
 * inflate produces the tree and delegates to bind. bind requires token_activacion_aceptar,
 * token_activacion_cancelar and token_dialog_msg to exist under the root, checked in that order. A
 * binding from bind therefore has all three view fields non-null; on the first absent view bind
 * throws instead of returning.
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

public final class DialogTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tokenActivacionAceptar;

  @NonNull
  public final Button tokenActivacionCancelar;

  @NonNull
  public final TextView tokenDialogMsg;

  /**
   * Private, so callers cannot build a binding from views that bind has not checked.
   */
  private DialogTokenBinding(@NonNull LinearLayout rootView,
      @NonNull Button tokenActivacionAceptar, @NonNull Button tokenActivacionCancelar,
      @NonNull TextView tokenDialogMsg) {
    this.rootView = rootView;
    this.tokenActivacionAceptar = tokenActivacionAceptar;
    this.tokenActivacionCancelar = tokenActivacionCancelar;
    this.tokenDialogMsg = tokenDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // First lookup: if both Buttons are absent, only token_activacion_aceptar is reported.
      id = R.id.token_activacion_aceptar;
      Button tokenActivacionAceptar = ViewBindings.findChildViewById(rootView, id);
      if (tokenActivacionAceptar == null) {
        break missingId;
      }

      id = R.id.token_activacion_cancelar;
      Button tokenActivacionCancelar = ViewBindings.findChildViewById(rootView, id);
      if (tokenActivacionCancelar == null) {
        break missingId;
      }

      id = R.id.token_dialog_msg;
      TextView tokenDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tokenDialogMsg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new DialogTokenBinding((LinearLayout) rootView, tokenActivacionAceptar,
          tokenActivacionCancelar, tokenDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
