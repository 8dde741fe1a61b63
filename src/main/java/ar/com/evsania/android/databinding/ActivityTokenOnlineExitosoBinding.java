/*
 * Binds the activity_token_online_exitoso layout to four children under a ConstraintLayout root.
 * These are the LinearLayout TokenOnlineExitosoControls, two Buttons and a content TextView. The
 * inflate overloads create the tree and defer to bind. bind checks the four ids in order and
 * either builds the binding or throws with the first missing id's resource name.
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

public final class ActivityTokenOnlineExitosoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with a capital letter because it mirrors R.id.TokenOnlineExitosoControls exactly;
   * snake_case ids such as token_online_exitoso_bt_continuar become camelCase fields instead.
   */
  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final Button tokenOnlineExitosoBtContinuar;

  @NonNull
  public final Button tokenOnlineExitosoBtVolver;

  @NonNull
  public final TextView txtContentTokenOnlineExitoso;

  private ActivityTokenOnlineExitosoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TokenOnlineExitosoControls,
      @NonNull Button tokenOnlineExitosoBtContinuar, @NonNull Button tokenOnlineExitosoBtVolver,
      @NonNull TextView txtContentTokenOnlineExitoso) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.tokenOnlineExitosoBtContinuar = tokenOnlineExitosoBtContinuar;
    this.tokenOnlineExitosoBtVolver = tokenOnlineExitosoBtVolver;
    this.txtContentTokenOnlineExitoso = txtContentTokenOnlineExitoso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenOnlineExitosoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the returned root is
    // not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenOnlineExitosoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true; that path needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_token_online_exitoso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenOnlineExitosoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to the id
    // just tried, and reaching the return means all four were found.
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      id = R.id.token_online_exitoso_bt_continuar;
      Button tokenOnlineExitosoBtContinuar = ViewBindings.findChildViewById(rootView, id);
      if (tokenOnlineExitosoBtContinuar == null) {
        break missingId;
      }

      id = R.id.token_online_exitoso_bt_volver;
      Button tokenOnlineExitosoBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (tokenOnlineExitosoBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_content_token_online_exitoso;
      TextView txtContentTokenOnlineExitoso = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTokenOnlineExitoso == null) {
        break missingId;
      }

      return new ActivityTokenOnlineExitosoBinding((ConstraintLayout) rootView,
          TokenOnlineExitosoControls, tokenOnlineExitosoBtContinuar, tokenOnlineExitosoBtVolver,
          txtContentTokenOnlineExitoso);
    }
    // For example, if token_online_exitoso_bt_volver is absent, the two earlier lookups succeed,
    // id holds that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
