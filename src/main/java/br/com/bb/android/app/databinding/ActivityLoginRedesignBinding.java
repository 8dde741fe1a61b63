/*
 * Gives typed access to the views of the activity_login_redesign layout, whose root is a
 * CoordinatorLayout. An inflate overload builds the tree from that layout and calls bind, which
 * can also be used on a tree inflated elsewhere. bind finds six required children by id, in a
 * fixed order, and passes them with the root to the private constructor. If one cannot be found,
 * binding stops with an exception that names it.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityLoginRedesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, no child lookup fills it, since bind passes the
   * root view itself.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final FrameLayout loginContainer;

  /**
   * The view with this id must be an AppCompatTextView or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tokenBtn;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginRedesignBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBackground, @NonNull FrameLayout loginContainer,
      @NonNull AppCompatTextView tokenBtn, @NonNull AppCompatTextView tvBenefits,
      @NonNull AppCompatTextView tvHelp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.loginContainer = loginContainer;
    this.tokenBtn = tokenBtn;
    this.tvBenefits = tvBenefits;
    this.tvHelp = tvHelp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes the root's layout parameters, and when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root holding all six ids below; the order of the checks decides
   * which id is reported when several are absent.
   */
  @NonNull
  public static ActivityLoginRedesignBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view not found.
    int id;
    missingId: {
      // id is set before each lookup so that the break leaves it holding the failed id.
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.tokenBtn;
      AppCompatTextView tokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tokenBtn == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      AppCompatTextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root of the wrong class surfaces
      // as ClassCastException once every child has been found.
      return new ActivityLoginRedesignBinding((CoordinatorLayout) rootView, imgBackground,
          loginContainer, tokenBtn, tvBenefits, tvHelp, tvVersion);
    }
    // The message carries the full resource name, for example one ending in id/tvVersion when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
