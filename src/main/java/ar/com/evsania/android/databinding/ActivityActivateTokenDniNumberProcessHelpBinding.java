/*
 * Binds a three-child layout to typed fields: one image and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by ID once,
 * so the returned object holds non-null references and callers need no further lookups.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * {@link ViewBinding} class for {@code activity_activate_token_dni_number_process_help.xml}.
 */
public final class ActivityActivateTokenDniNumberProcessHelpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the supplied root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDniHelpProcessNumber1;

  @NonNull
  public final TextView tvSubtitleDniLanding;

  @NonNull
  public final TextView tvTitleDniLanding;

  private ActivityActivateTokenDniNumberProcessHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDniHelpProcessNumber1, @NonNull TextView tvSubtitleDniLanding,
      @NonNull TextView tvTitleDniLanding) {
    this.rootView = rootView;
    this.ivDniHelpProcessNumber1 = ivDniHelpProcessNumber1;
    this.tvSubtitleDniLanding = tvSubtitleDniLanding;
    this.tvTitleDniLanding = tvTitleDniLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind must receive that root. Passing parent still builds the root's layout params for it. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_token_dni_number_process_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberProcessHelpBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view is missing; id holds its resource ID.
    int id;
    // IDs are checked in field order and the first miss ends the search, so if both text views are
    // absent, the subtitle's ID is reported.
    missingId: {
      id = R.id.iv_dni_help_process_number_1;
      ImageView ivDniHelpProcessNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDniHelpProcessNumber1 == null) {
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

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new ActivityActivateTokenDniNumberProcessHelpBinding((ConstraintLayout) rootView,
          ivDniHelpProcessNumber1, tvSubtitleDniLanding, tvTitleDniLanding);
    }
    // Converts the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
