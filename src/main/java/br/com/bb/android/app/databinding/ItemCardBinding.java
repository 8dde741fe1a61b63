/*
 * Binds the item_card layout, rooted in a CustomCardView, to one image and five text views. Every
 * inflate call routes through bind. bind looks up six ids in the order the fields are declared,
 * stops at the first missing one and reports its resource name in a NullPointerException. Only
 * after all six lookups succeed is the root cast to CustomCardView, so a missing view is reported
 * before a wrong root type.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.home.ui.custom.CustomCardView;

public final class ItemCardBinding implements ViewBinding {

  @NonNull
  private final CustomCardView rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardExpirationDate;

  @NonNull
  public final TextView tvCardExpirationText;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardXXXX;

  /**
   * Private; instances come only from bind, which passes an argument here only after its lookup
   * returned non-null.
   */
  private ItemCardBinding(@NonNull CustomCardView rootView, @NonNull ImageView ivCardType,
      @NonNull TextView tvCardExpirationDate, @NonNull TextView tvCardExpirationText,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardTitle, @NonNull TextView tvCardXXXX) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.tvCardExpirationDate = tvCardExpirationDate;
    this.tvCardExpirationText = tvCardExpirationText;
    this.tvCardNumber = tvCardNumber;
    this.tvCardTitle = tvCardTitle;
    this.tvCardXXXX = tvCardXXXX;
  }

  @Override
  @NonNull
  public CustomCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here: with true, the inflater would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      // Lookup order matters only for the error: with both ivCardType and tvCardTitle missing, the
      // message names ivCardType.
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tvCardExpirationDate;
      TextView tvCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvCardExpirationText;
      TextView tvCardExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpirationText == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardXXXX;
      TextView tvCardXXXX = ViewBindings.findChildViewById(rootView, id);
      if (tvCardXXXX == null) {
        break missingId;
      }

      // The cast happens only here; a root of another type throws ClassCastException even when all
      // children were found.
      return new ItemCardBinding((CustomCardView) rootView, ivCardType, tvCardExpirationDate,
          tvCardExpirationText, tvCardNumber, tvCardTitle, tvCardXXXX);
    }
    // getResourceName gives the package:type/entry form, so a missing tvCardNumber yields a
    // message ending in id/tvCardNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
