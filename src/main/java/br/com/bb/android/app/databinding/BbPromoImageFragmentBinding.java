/*
 * Wraps the bb_promo_image_fragment layout. inflate produces the tree and bind finds its single
 * ImageView by id, pairing it with the LinearLayout root or throwing with the id's resource name
 * when it is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbPromoImageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idLoginImgMarketImage;

  private BbPromoImageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idLoginImgMarketImage) {
    this.rootView = rootView;
    this.idLoginImgMarketImage = idLoginImgMarketImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbPromoImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater is told not to attach, so attaching happens only here.
   */
  @NonNull
  public static BbPromoImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_promo_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbPromoImageFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // With one lookup, reaching the throw below always means idLogin_imgMarketImage was missing.
    missingId: {
      id = R.id.idLogin_imgMarketImage;
      ImageView idLoginImgMarketImage = ViewBindings.findChildViewById(rootView, id);
      if (idLoginImgMarketImage == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new BbPromoImageFragmentBinding((LinearLayout) rootView, idLoginImgMarketImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
