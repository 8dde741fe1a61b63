/*
 * Maps the views of the custom_transactional_actionbar layout onto typed fields, so callers reach
 * them without doing their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated view to bind. bind
 * resolves seven child views by id in a fixed order and builds an instance only when all seven are
 * found. After that, the instance holds only the root and those children.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class CustomTransactionalActionbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconocentrado;

  @NonNull
  public final ImageView imAbHome;

  @NonNull
  public final ImageView logoActionbar;

  @NonNull
  public final ImageView notifAbHome;

  @NonNull
  public final RelativeLayout notifAbHomeRel1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAlertCountTextview;

  private CustomTransactionalActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconocentrado, @NonNull ImageView imAbHome, @NonNull ImageView logoActionbar,
      @NonNull ImageView notifAbHome, @NonNull RelativeLayout notifAbHomeRel1,
      @NonNull TextView title, @NonNull TextView viewAlertCountTextview) {
    this.rootView = rootView;
    this.iconocentrado = iconocentrado;
    this.imAbHome = imAbHome;
    this.logoActionbar = logoActionbar;
    this.notifAbHome = notifAbHome;
    this.notifAbHomeRel1 = notifAbHomeRel1;
    this.title = title;
    this.viewAlertCountTextview = viewAlertCountTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTransactionalActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTransactionalActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Here parent only supplies layout
    // params, and the view is added below, so root is always the layout's own root and never
    // parent.
    View root = inflater.inflate(R.layout.custom_transactional_actionbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTransactionalActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the throw sees the
    // first missing id. For example, if im_ab_home is missing, iconocentrado was already found and
    // logo_actionbar and the later ids are never checked.
    missingId: {
      id = R.id.iconocentrado;
      ImageView iconocentrado = ViewBindings.findChildViewById(rootView, id);
      if (iconocentrado == null) {
        break missingId;
      }

      id = R.id.im_ab_home;
      ImageView imAbHome = ViewBindings.findChildViewById(rootView, id);
      if (imAbHome == null) {
        break missingId;
      }

      id = R.id.logo_actionbar;
      ImageView logoActionbar = ViewBindings.findChildViewById(rootView, id);
      if (logoActionbar == null) {
        break missingId;
      }

      id = R.id.notif_ab_home;
      ImageView notifAbHome = ViewBindings.findChildViewById(rootView, id);
      if (notifAbHome == null) {
        break missingId;
      }

      id = R.id.notif_ab_home_rel_1;
      RelativeLayout notifAbHomeRel1 = ViewBindings.findChildViewById(rootView, id);
      if (notifAbHomeRel1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_alert_count_textview;
      TextView viewAlertCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertCountTextview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when all seven children exist.
      return new CustomTransactionalActionbarBinding((RelativeLayout) rootView, iconocentrado,
          imAbHome, logoActionbar, notifAbHome, notifAbHomeRel1, title, viewAlertCountTextview);
    }
    // Converts the numeric id into its resource name, so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
