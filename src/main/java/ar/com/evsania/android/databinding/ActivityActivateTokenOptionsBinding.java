/*
 * Binds the activity_activate_token_options layout to an object holding its seven required child
 * views in final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each child by id in a fixed order and either builds the object with all fields set or
 * throws on the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAtm and btnOnline are the only Button fields; the rest are TextViews and two Guidelines.
   */
  @NonNull
  public final Button btnAtm;

  @NonNull
  public final Button btnOnline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAtm;

  @NonNull
  public final TextView titleOnline;

  private ActivityActivateTokenOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAtm, @NonNull Button btnOnline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull TextView titleAtm,
      @NonNull TextView titleOnline) {
    this.rootView = rootView;
    this.btnAtm = btnAtm;
    this.btnOnline = btnOnline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.title = title;
    this.titleAtm = titleAtm;
    this.titleOnline = titleOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes produce no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent, if any, only sets up the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_activate_token_options, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The root is
      // added before bind, so it stays in parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null the break leaves id naming
    // that view. Example: if btnOnline is absent, the second lookup breaks and the message names
    // btnOnline even if title is missing too.
    missingId: {
      id = R.id.btnAtm;
      Button btnAtm = ViewBindings.findChildViewById(rootView, id);
      if (btnAtm == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      Button btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAtm;
      TextView titleAtm = ViewBindings.findChildViewById(rootView, id);
      if (titleAtm == null) {
        break missingId;
      }

      id = R.id.titleOnline;
      TextView titleOnline = ViewBindings.findChildViewById(rootView, id);
      if (titleOnline == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityActivateTokenOptionsBinding((ConstraintLayout) rootView, btnAtm, btnOnline,
          endGuideline, startGuideline, title, titleAtm, titleOnline);
    }
    // e.g. "Missing required view with ID: ar.com.evsania.android:id/btnOnline".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
