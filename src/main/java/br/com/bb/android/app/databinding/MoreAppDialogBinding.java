/*
 * Binds more_app_dialog: a ScrollView root containing two LinearLayouts, idMoreappPortalBB and
 * idMoreappRedeAtendimento. inflate builds the tree and bind resolves both by id, so a caller
 * either receives both views or gets an exception.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class MoreAppDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout idMoreappPortalBB;

  @NonNull
  public final LinearLayout idMoreappRedeAtendimento;

  private MoreAppDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout idMoreappPortalBB,
      @NonNull LinearLayout idMoreappRedeAtendimento) {
    this.rootView = rootView;
    this.idMoreappPortalBB = idMoreappPortalBB;
    this.idMoreappRedeAtendimento = idMoreappRedeAtendimento;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the ScrollView root comes back, not parent. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.more_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go idMoreapp_portalBB first, then idMoreapp_rede_atendimento. If both are missing,
    // the message names only idMoreapp_portalBB, because the block exits at the first null.
    missingId: {
      id = R.id.idMoreapp_portalBB;
      LinearLayout idMoreappPortalBB = ViewBindings.findChildViewById(rootView, id);
      if (idMoreappPortalBB == null) {
        break missingId;
      }

      id = R.id.idMoreapp_rede_atendimento;
      LinearLayout idMoreappRedeAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (idMoreappRedeAtendimento == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new MoreAppDialogBinding((ScrollView) rootView, idMoreappPortalBB,
          idMoreappRedeAtendimento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
