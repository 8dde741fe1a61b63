/*
 * Holds typed references to a continue button and a title and subtitle text view, all children of
 * a ConstraintLayout root. Callers either inflate through one of the overloads or hand an existing
 * root to bind. bind resolves each child once and throws as soon as one is absent.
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

/**
 * {@link ViewBinding} class for {@code activity_activate_token_dni_procedure.xml}.
 */
public final class ActivityActivateTokenDniProcedureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is set from the root passed to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDniLandingContinue;

  @NonNull
  public final TextView tvSubtitleDniLanding;

  @NonNull
  public final TextView tvTitleDniLanding;

  private ActivityActivateTokenDniProcedureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDniLandingContinue, @NonNull TextView tvSubtitleDniLanding,
      @NonNull TextView tvTitleDniLanding) {
    this.rootView = rootView;
    this.btnDniLandingContinue = btnDniLandingContinue;
    this.tvSubtitleDniLanding = tvSubtitleDniLanding;
    this.tvTitleDniLanding = tvTitleDniLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself. Attaching happens separately
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activate_token_dni_procedure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniProcedureBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id holds its resource ID.
    int id;
    // The button is checked first, so a layout missing it is reported by the button's ID even if
    // the text views are also absent.
    missingId: {
      id = R.id.btn_dni_landing_continue;
      Button btnDniLandingContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDniLandingContinue == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_dni_landing;
      TextView tvSubtitleDniLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDniLanding == null) {
        break missingId;
      }

      id = R.id.tv_title_dni_landing;
      TextView tvTitleDniLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDniLanding == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; calling bind on any other root
      // throws ClassCastException.
      return new ActivityActivateTokenDniProcedureBinding((ConstraintLayout) rootView,
          btnDniLandingContinue, tvSubtitleDniLanding, tvTitleDniLanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved resource name, so the message shows
    // which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
