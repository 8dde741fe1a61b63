/*
 * Binds activity_token_term_con, whose root is a RelativeLayout, to five typed children:
 * LinearLayout2, a ScrollView, two TextViews and a Button. inflate builds the tree and calls bind.
 * bind finds each child by id in field order, and returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityTokenTermConBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns it without a cast; bind casts the incoming view to
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout2, scrollView1 and textView2 take their names verbatim from the layout ids.
   */
  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final TextView ayudaSobreToken;

  @NonNull
  public final Button botonVolver;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView2;

  private ActivityTokenTermConBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout2, @NonNull TextView ayudaSobreToken,
      @NonNull Button botonVolver, @NonNull ScrollView scrollView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.LinearLayout2 = LinearLayout2;
    this.ayudaSobreToken = ayudaSobreToken;
    this.botonVolver = botonVolver;
    this.scrollView1 = scrollView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenTermConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenTermConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is the separate
    // addView step, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_token_term_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenTermConBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved first, so when several ids are missing the message reports LinearLayout2.
      id = R.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = R.id.ayuda_sobre_token;
      TextView ayudaSobreToken = ViewBindings.findChildViewById(rootView, id);
      if (ayudaSobreToken == null) {
        break missingId;
      }

      id = R.id.boton_volver;
      Button botonVolver = ViewBindings.findChildViewById(rootView, id);
      if (botonVolver == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given a child view instead of the inflated root.
      return new ActivityTokenTermConBinding((RelativeLayout) rootView, LinearLayout2,
          ayudaSobreToken, botonVolver, scrollView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
