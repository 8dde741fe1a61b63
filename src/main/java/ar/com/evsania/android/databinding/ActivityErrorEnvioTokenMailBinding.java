/*
 * Binds the views of the activity_error_envio_token_mail layout to typed fields: a
 * ConstraintLayout root, one LinearLayout, one Button and two TextViews. Both inflate methods end
 * in bind. bind looks up each required view by id in a fixed order and either builds the instance
 * or throws on the first view it cannot find. An instance is made only once all four child views
 * exist, so every field is non-null for its whole life, and getRoot returns the top view they sit
 * under.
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

public final class ActivityErrorEnvioTokenMailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.ErrorTokenOnlineExitosoControlsIngresoDatos, the same id
   * ActivityErrorTokenOnlineExitosoBinding uses for its LinearLayout.
   */
  @NonNull
  public final LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos;

  @NonNull
  public final Button errorEnvioTokenMailBtVolver;

  @NonNull
  public final TextView txtContentErrorEnvioTokenMail;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityErrorEnvioTokenMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos,
      @NonNull Button errorEnvioTokenMailBtVolver,
      @NonNull TextView txtContentErrorEnvioTokenMail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ErrorTokenOnlineExitosoControlsIngresoDatos = ErrorTokenOnlineExitosoControlsIngresoDatos;
    this.errorEnvioTokenMailBtVolver = errorEnvioTokenMailBtVolver;
    this.txtContentErrorEnvioTokenMail = txtContentErrorEnvioTokenMail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorEnvioTokenMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorEnvioTokenMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // adding it. Adding happens next only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_error_envio_token_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorEnvioTokenMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ErrorTokenOnlineExitosoControlsIngresoDatos;
      LinearLayout ErrorTokenOnlineExitosoControlsIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (ErrorTokenOnlineExitosoControlsIngresoDatos == null) {
        break missingId;
      }

      id = R.id.error_envio_token_mail_bt_volver;
      Button errorEnvioTokenMailBtVolver = ViewBindings.findChildViewById(rootView, id);
      if (errorEnvioTokenMailBtVolver == null) {
        break missingId;
      }

      id = R.id.txt_content_error_envio_token_mail;
      TextView txtContentErrorEnvioTokenMail = ViewBindings.findChildViewById(rootView, id);
      if (txtContentErrorEnvioTokenMail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityErrorEnvioTokenMailBinding((ConstraintLayout) rootView,
          ErrorTokenOnlineExitosoControlsIngresoDatos, errorEnvioTokenMailBtVolver,
          txtContentErrorEnvioTokenMail, txtTitle);
    }
    // Example: if only txt_title is absent, the first three lookups pass and id holds
    // R.id.txt_title. getResourceName then turns it into a name like package:id/txt_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
