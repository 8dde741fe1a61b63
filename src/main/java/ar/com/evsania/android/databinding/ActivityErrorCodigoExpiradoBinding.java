package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * Typed references for activity_error_codigo_expirado. All four views must exist under the root
 * for bind to succeed.
 */
public final class ActivityErrorCodigoExpiradoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Error codigo mail controls ingreso datos.
   */
  public final LinearLayout ErrorCodigoMailControlsIngresoDatos;

  /**
   * The Error codigo expirado bt volver.
   */
  public final Button errorCodigoExpiradoBtVolver;

  /**
   * The Txt error codigo expirado.
   */
  public final TextView txtErrorCodigoExpirado;

  /**
   * The Txt title.
   */
  public final TextView txtTitle;

  private ActivityErrorCodigoExpiradoBinding(ConstraintLayout rootView,
      LinearLayout ErrorCodigoMailControlsIngresoDatos, Button errorCodigoExpiradoBtVolver,
      TextView txtErrorCodigoExpirado, TextView txtTitle) {
    this.rootView = rootView;
    this.ErrorCodigoMailControlsIngresoDatos = ErrorCodigoMailControlsIngresoDatos;
    this.errorCodigoExpiradoBtVolver = errorCodigoExpiradoBtVolver;
    this.txtErrorCodigoExpirado = txtErrorCodigoExpirado;
    this.txtTitle = txtTitle;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity error codigo expirado binding.
   *
   * @param inflater the inflater
   * @return the activity error codigo expirado binding
   */
  public static ActivityErrorCodigoExpiradoBinding inflate(LayoutInflater inflater) {
    // Returns a root with no parent; its layout attributes take effect only once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity error codigo expirado binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity error codigo expirado binding
   */
  public static ActivityErrorCodigoExpiradoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_error_codigo_expirado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity error codigo expirado binding.
   *
   * @param rootView the root view
   * @return the activity error codigo expirado binding
   */
  public static ActivityErrorCodigoExpiradoBinding bind(View rootView) {
    int id;
    // id always names the lookup in progress, so the throw after the block reports the first
    // missing view.
    missingId: {
      // This id is also used by activity_error_codigo_mail. Lookups are limited to this root, so
      // views of another screen are never picked up.
      id = R.id.ErrorCodigoMailControlsIngresoDatos;
      LinearLayout ErrorCodigoMailControlsIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (ErrorCodigoMailControlsIngresoDatos == null) {
        break missingId;
      }

      id = R.id.error_codigo_expirado_bt_volver;
      Button errorCodigoExpiradoBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (errorCodigoExpiradoBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_error_codigo_expirado;
      TextView txtErrorCodigoExpirado = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCodigoExpirado == null) {
        break missingId;
      }

      // txt_title is shared with other layouts, which is harmless because the search stays inside
      // rootView.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityErrorCodigoExpiradoBinding((ConstraintLayout) rootView,
          ErrorCodigoMailControlsIngresoDatos, errorCodigoExpiradoBtVolver, txtErrorCodigoExpirado,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
