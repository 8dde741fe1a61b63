/*
 * Binds the views of the fragment_welcome layout to typed fields so callers can reach them without
 * their own lookups. Both inflate overloads inflate the layout, then hand the root to bind, which
 * looks up each required child by id and builds the instance through the private constructor. If
 * any child is missing, bind stops at the first one and throws a NullPointerException that names
 * its resource. getRoot returns the layout's root ConstraintLayout.
 */
package ar.com.evsania.android.databinding;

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

import ar.com.evsania.android.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnNewAccount;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView politicasPrivacidad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnNewAccount, @NonNull ImageView imgLogo,
      @NonNull TextView politicasPrivacidad, @NonNull TextView tvTitle,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNewAccount = btnNewAccount;
    this.imgLogo = imgLogo;
    this.politicasPrivacidad = politicasPrivacidad;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the returned root is the
    // inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the last id tried; if imgLogo is absent, id is R.id.imgLogo and the message
    // names that resource.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNewAccount;
      Button btnNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccount == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.politicasPrivacidad;
      TextView politicasPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (politicasPrivacidad == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnContinue, btnNewAccount,
          imgLogo, politicasPrivacidad, tvTitle, tvWelcome);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
