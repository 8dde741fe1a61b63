/*
 * Exposes the views of the activity_pve layout as final fields. inflate creates the tree and bind
 * turns it into an immutable holder. The root RelativeLayout is stored twice, as rootView and as
 * externalContainerBackground, while flReplacementContainer, idOtherAccount and idPVE are found by
 * id beneath it in that order. If any of those three is missing, binding stops with a
 * NullPointerException that names the absent id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityPveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout externalContainerBackground;

  @NonNull
  public final FrameLayout flReplacementContainer;

  @NonNull
  public final LinearLayout idOtherAccount;

  @NonNull
  public final Button idPVE;

  private ActivityPveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout externalContainerBackground,
      @NonNull FrameLayout flReplacementContainer, @NonNull LinearLayout idOtherAccount,
      @NonNull Button idPVE) {
    this.rootView = rootView;
    this.externalContainerBackground = externalContainerBackground;
    this.flReplacementContainer = flReplacementContainer;
    this.idOtherAccount = idOtherAccount;
    this.idPVE = idPVE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    RelativeLayout externalContainerBackground = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The first lookup to return null leaves its id in id. For example, a layout lacking idPVE
      // passes the first two checks and the error reports idPVE.
      id = R.id.flReplacementContainer;
      FrameLayout flReplacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReplacementContainer == null) {
        break missingId;
      }

      id = R.id.idOtherAccount;
      LinearLayout idOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (idOtherAccount == null) {
        break missingId;
      }

      id = R.id.idPVE;
      Button idPVE = ViewBindings.findChildViewById(rootView, id);
      if (idPVE == null) {
        break missingId;
      }

      return new ActivityPveBinding((RelativeLayout) rootView, externalContainerBackground,
          flReplacementContainer, idOtherAccount, idPVE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
