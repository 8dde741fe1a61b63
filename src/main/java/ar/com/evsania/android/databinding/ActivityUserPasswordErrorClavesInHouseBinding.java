/*
 * Binds activity_user_password_error_claves_in_house to a Button btnVolver and two TextViews,
 * errormsj and txtTitle, under a ConstraintLayout root. Inflation always ends in bind. bind
 * requires all three ids and fails with a NullPointerException naming the first one absent.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityUserPasswordErrorClavesInHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVolver;

  /**
   * errormsj matches its id unchanged since it has no underscores, while txt_title becomes
   * txtTitle and btn_volver becomes btnVolver.
   */
  @NonNull
  public final TextView errormsj;

  @NonNull
  public final TextView txtTitle;

  private ActivityUserPasswordErrorClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVolver, @NonNull TextView errormsj, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnVolver = btnVolver;
    this.errormsj = errormsj;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPasswordErrorClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPasswordErrorClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the addView below attaches it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_password_error_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPasswordErrorClavesInHouseBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it is still the failed one, and btn_volver,
    // errormsj and txt_title are checked and reported in that order.
    int id;
    missingId: {
      id = R.id.btn_volver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.errormsj;
      TextView errormsj = ViewBindings.findChildViewById(rootView, id);
      if (errormsj == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityUserPasswordErrorClavesInHouseBinding((ConstraintLayout) rootView,
          btnVolver, errormsj, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
