/*
 * Binds the about_tablet layout's views to typed final fields. The inflate overloads inflate
 * R.layout.about_tablet and pass the root to bind. bind requires each of seven child ids and
 * returns a binding only when all resolve; otherwise it throws a NullPointerException naming the
 * first missing one. Compared with AboutBinding, it binds buttonRate, buttonRecomend and
 * imgAboutLogo and has no ScrollView.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class AboutTabletBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as RelativeLayout1; both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final Button buttonRate;

  @NonNull
  public final Button buttonRecomend;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final LinearLayout linearLayoutAbout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvVersion;

  private AboutTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull Button buttonRate,
      @NonNull Button buttonRecomend, @NonNull ImageView imgAboutLogo,
      @NonNull LinearLayout linearLayoutAbout1, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.buttonRate = buttonRate;
    this.buttonRecomend = buttonRecomend;
    this.imgAboutLogo = imgAboutLogo;
    this.linearLayoutAbout1 = linearLayoutAbout1;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and attach stays false here. Attaching is done
    // below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.about_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTabletBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

    int id;
    // Each step records id before looking up, so a break leaves id at the first absent view in
    // this order.
    missingId: {
      id = R.id.buttonRate;
      // The found view is cast to Button on assignment; a different widget class under this id
      // throws ClassCastException.
      Button buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.buttonRecomend;
      Button buttonRecomend = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecomend == null) {
        break missingId;
      }

      id = R.id.imgAboutLogo;
      ImageView imgAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutLogo == null) {
        break missingId;
      }

      id = R.id.linearLayoutAbout1;
      LinearLayout linearLayoutAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAbout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      // tvVersion is the last required view; reaching the return means all seven were found.
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AboutTabletBinding((RelativeLayout) rootView, RelativeLayout1, buttonRate,
          buttonRecomend, imgAboutLogo, linearLayoutAbout1, textView1, textView3, tvVersion);
    }
    // getResourceName converts the failing numeric id to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
