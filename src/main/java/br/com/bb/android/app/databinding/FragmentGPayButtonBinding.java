/*
 * Binds the fragment_g_pay_button layout, a FrameLayout root holding an image button, an error
 * text view and a progress bar. Both inflate overloads inflate the layout detached and pass its
 * root to bind, which looks the three views up by id in a fixed order and builds the binding only
 * if all are found. The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentGPayButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only after all three lookups succeed, so none of the three view fields is null.
   */
  @NonNull
  public final ImageButton gPayButton;

  @NonNull
  public final TextView googlepayError;

  @NonNull
  public final ProgressBar progressbarWalletButton;

  private FragmentGPayButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageButton gPayButton,
      @NonNull TextView googlepayError, @NonNull ProgressBar progressbarWalletButton) {
    this.rootView = rootView;
    this.gPayButton = gPayButton;
    this.googlepayError = googlepayError;
    this.progressbarWalletButton = progressbarWalletButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root stays the layout's own FrameLayout; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_g_pay_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGPayButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if googlepay_error and
      // progressbar_wallet_button are both absent, only googlepay_error is named, because its
      // break skips the last lookup.
      id = R.id.g_pay_button;
      ImageButton gPayButton = ViewBindings.findChildViewById(rootView, id);
      if (gPayButton == null) {
        break missingId;
      }

      id = R.id.googlepay_error;
      TextView googlepayError = ViewBindings.findChildViewById(rootView, id);
      if (googlepayError == null) {
        break missingId;
      }

      id = R.id.progressbar_wallet_button;
      ProgressBar progressbarWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWalletButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentGPayButtonBinding((FrameLayout) rootView, gPayButton, googlepayError,
          progressbarWalletButton);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
