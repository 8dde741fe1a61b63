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
 * Typed references for activity_error_activacion_token_online. After bind, all four views are
 * non-null.
 */
public final class ActivityErrorActivacionTokenOnlineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Error token online exitoso controls ingreso datos.
   */
  public final LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos;

  /**
   * The Token online error bt volver.
   */
  public final Button tokenOnlineErrorBtVolver;

  /**
   * The Txt content error token online.
   */
  public final TextView txtContentErrorTokenOnline;

  /**
   * The Txt title.
   */
  public final TextView txtTitle;

  private ActivityErrorActivacionTokenOnlineBinding(ConstraintLayout rootView,
      LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos, Button tokenOnlineErrorBtVolver,
      TextView txtContentErrorTokenOnline, TextView txtTitle) {
    this.rootView = rootView;
    this.ErrorTokenOnlineExitosoControlsIngresoDatos = ErrorTokenOnlineExitosoControlsIngresoDatos;
    this.tokenOnlineErrorBtVolver = tokenOnlineErrorBtVolver;
    this.txtContentErrorTokenOnline = txtContentErrorTokenOnline;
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
   * Inflate activity error activacion token online binding.
   *
   * @param inflater the inflater
   * @return the activity error activacion token online binding
   */
  public static ActivityErrorActivacionTokenOnlineBinding inflate(LayoutInflater inflater) {
    // Returns a detached tree. Until it is added to a container, the root's XML layout attributes
    // have no LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity error activacion token online binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity error activacion token online binding
   */
  public static ActivityErrorActivacionTokenOnlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater. A null parent combined with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_error_activacion_token_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity error activacion token online binding.
   *
   * @param rootView the root view
   * @return the activity error activacion token online binding
   */
  public static ActivityErrorActivacionTokenOnlineBinding bind(View rootView) {
    int id;
    // Each step stores id before searching, so on a break the exception message identifies the
    // view that was not found.
    missingId: {
      id = R.id.ErrorTokenOnlineExitosoControlsIngresoDatos;
      // The cast to LinearLayout is implicit in this assignment; a view of another class with this
      // id throws ClassCastException.
      LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (ErrorTokenOnlineExitosoControlsIngresoDatos == null) {
        break missingId;
      }

      id = R.id.token_online_error_bt_volver;
      Button tokenOnlineErrorBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (tokenOnlineErrorBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_content_error_token_online;
      TextView txtContentErrorTokenOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtContentErrorTokenOnline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout.
      return new ActivityErrorActivacionTokenOnlineBinding((ConstraintLayout) rootView,
          ErrorTokenOnlineExitosoControlsIngresoDatos, tokenOnlineErrorBtVolver,
          txtContentErrorTokenOnline, txtTitle);
    }
    // The resource name, not the raw number, goes into the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
