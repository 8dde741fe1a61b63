/*
 * Binds the views of the activity_error_token_online_exitoso layout to typed fields: a
 * ConstraintLayout root, one LinearLayout, one Button and two TextViews. Inflation through either
 * inflate method ends in bind, and bind also serves a root inflated by other means. bind checks
 * the four child ids in order and throws on the first that is missing. So a returned instance
 * always has all fields set, and getRoot hands back the top view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityErrorTokenOnlineExitosoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos;

  /**
   * Bound from R.id.error_token_online_exitoso_bt_volver; a layout without it fails in bind at the
   * second lookup.
   */
  @NonNull
  public final Button errorTokenOnlineExitosoBtVolver;

  @NonNull
  public final TextView txtContentErrorTokenOnlineExitoso;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind, so no instance exists with a null field.
   */
  private ActivityErrorTokenOnlineExitosoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos,
      @NonNull Button errorTokenOnlineExitosoBtVolver,
      @NonNull TextView txtContentErrorTokenOnlineExitoso, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ErrorTokenOnlineExitosoControlsIngresoDatos = ErrorTokenOnlineExitosoControlsIngresoDatos;
    this.errorTokenOnlineExitosoBtVolver = errorTokenOnlineExitosoBtVolver;
    this.txtContentErrorTokenOnlineExitoso = txtContentErrorTokenOnlineExitoso;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorTokenOnlineExitosoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTokenOnlineExitosoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is deferred to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_token_online_exitoso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTokenOnlineExitosoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ErrorTokenOnlineExitosoControlsIngresoDatos;
      LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (ErrorTokenOnlineExitosoControlsIngresoDatos == null) {
        break missingId;
      }

      id = R.id.error_token_online_exitoso_bt_volver;
      Button errorTokenOnlineExitosoBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (errorTokenOnlineExitosoBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_content_error_token_online_exitoso;
      TextView txtContentErrorTokenOnlineExitoso = ViewBindings.findChildViewById(rootView, id);
      if (txtContentErrorTokenOnlineExitoso == null) {
        break missingId;
      }

      // Same id ActivityErrorEnvioTokenMailBinding looks up for its title TextView.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout at the top of the layout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivityErrorTokenOnlineExitosoBinding((ConstraintLayout) rootView,
          ErrorTokenOnlineExitosoControlsIngresoDatos, errorTokenOnlineExitosoBtVolver,
          txtContentErrorTokenOnlineExitoso, txtTitle);
    }
    // Example: if only txt_title is absent, three lookups pass and id holds R.id.txt_title.
    // getResourceName turns it into a name like package:id/txt_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
