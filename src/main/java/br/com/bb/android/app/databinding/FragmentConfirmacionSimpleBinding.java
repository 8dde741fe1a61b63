/*
 * Binds a ConstraintLayout-rooted layout with an ImageView, two TextViews and a button to typed
 * final fields. Both inflate overloads end in bind. bind checks the four children in order and, on
 * the first miss, throws with that view's resource name; otherwise it constructs the instance.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentConfirmacionSimpleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmCheckPs;

  @NonNull
  public final TextView confirmListoTxt;

  @NonNull
  public final TextView confirmMsgTxt;

  @NonNull
  public final Button confirmarVolverBtn;

  /**
   * Private, so the only way to obtain an instance is through bind, which has verified all four
   * views.
   */
  private FragmentConfirmacionSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmCheckPs, @NonNull TextView confirmListoTxt,
      @NonNull TextView confirmMsgTxt, @NonNull Button confirmarVolverBtn) {
    this.rootView = rootView;
    this.confirmCheckPs = confirmCheckPs;
    this.confirmListoTxt = confirmListoTxt;
    this.confirmMsgTxt = confirmMsgTxt;
    this.confirmarVolverBtn = confirmarVolverBtn;
  }

  /**
   * The narrowed return type saves callers a cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmacionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmacionSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflated root itself is returned and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_confirmacion_simple, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmacionSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is set just before each lookup, so after a break it names the failing view. If
    // confirm_msg_txt is absent, the first two lookups pass and confirmarVolverBtn is never
    // searched.
    missingId: {
      id = R.id.confirm_check_ps;
      ImageView confirmCheckPs = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckPs == null) {
        break missingId;
      }

      id = R.id.confirm_listo_txt;
      TextView confirmListoTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmListoTxt == null) {
        break missingId;
      }

      id = R.id.confirm_msg_txt;
      TextView confirmMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmMsgTxt == null) {
        break missingId;
      }

      id = R.id.confirmarVolverBtn;
      Button confirmarVolverBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmarVolverBtn == null) {
        break missingId;
      }

      // The cast of rootView is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-id exception.
      return new FragmentConfirmacionSimpleBinding((ConstraintLayout) rootView, confirmCheckPs,
          confirmListoTxt, confirmMsgTxt, confirmarVolverBtn);
    }
    // Converts the id saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
