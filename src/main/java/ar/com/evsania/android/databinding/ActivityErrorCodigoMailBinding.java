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
 * Typed references for activity_error_codigo_mail. bind yields all four views non-null or throws.
 */
public final class ActivityErrorCodigoMailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Error codigo mail controls ingreso datos.
   */
  public final LinearLayout ErrorCodigoMailControlsIngresoDatos;

  /**
   * The Error codigo mail bt volver.
   */
  public final Button errorCodigoMailBtVolver;

  /**
   * The Txt error codigo mail text.
   */
  public final TextView txtErrorCodigoMailText;

  /**
   * The Txt title.
   */
  public final TextView txtTitle;

  private ActivityErrorCodigoMailBinding(ConstraintLayout rootView,
      LinearLayout ErrorCodigoMailControlsIngresoDatos, Button errorCodigoMailBtVolver,
      TextView txtErrorCodigoMailText, TextView txtTitle) {
    this.rootView = rootView;
    this.ErrorCodigoMailControlsIngresoDatos = ErrorCodigoMailControlsIngresoDatos;
    this.errorCodigoMailBtVolver = errorCodigoMailBtVolver;
    this.txtErrorCodigoMailText = txtErrorCodigoMailText;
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
   * Inflate activity error codigo mail binding.
   *
   * @param inflater the inflater
   * @return the activity error codigo mail binding
   */
  public static ActivityErrorCodigoMailBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity error codigo mail binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity error codigo mail binding
   */
  public static ActivityErrorCodigoMailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches through addView when requested. A null parent with true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_error_codigo_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity error codigo mail binding.
   *
   * @param rootView the root view
   * @return the activity error codigo mail binding
   */
  public static ActivityErrorCodigoMailBinding bind(View rootView) {
    int id;
    // Checks run in this order, and id holds the one being tried, so the error names the earliest
    // missing view.
    missingId: {
      // This id also appears in activity_error_codigo_expirado. The search covers only this root's
      // descendants, so the two never mix.
      id = R.id.ErrorCodigoMailControlsIngresoDatos;
      LinearLayout ErrorCodigoMailControlsIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (ErrorCodigoMailControlsIngresoDatos == null) {
        break missingId;
      }

      id = R.id.error_codigo_mail_bt_volver;
      Button errorCodigoMailBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (errorCodigoMailBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_error_codigo_mail_text;
      TextView txtErrorCodigoMailText = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCodigoMailText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityErrorCodigoMailBinding((ConstraintLayout) rootView,
          ErrorCodigoMailControlsIngresoDatos, errorCodigoMailBtVolver, txtErrorCodigoMailText,
          txtTitle);
    }
    // Turns the id into its resource name for the message. The binding is never returned partly
    // filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
