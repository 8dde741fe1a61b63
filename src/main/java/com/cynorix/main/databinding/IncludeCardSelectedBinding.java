/*
 * Binds the card-selected layout: a logo image and a card-name text under a ConstraintLayout root.
 * FragmentRefundDetailBinding calls bind with the view it finds under include_card_selected. A
 * missing logo or name there therefore surfaces as this class's NullPointerException during that
 * outer bind. The inflate methods are the route when the layout is used on its own.
 */
package com.cynorix.main.databinding;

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

import com.cynorix.main.R;

public final class IncludeCardSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoCard;

  @NonNull
  public final TextView tvCardName;

  private IncludeCardSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoCard, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivLogoCard = ivLogoCard;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_card_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in becomes this binding's getRoot and must be a ConstraintLayout, or the final
   * cast throws.
   */
  @NonNull
  public static IncludeCardSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_logo_card;
      ImageView ivLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new IncludeCardSelectedBinding((ConstraintLayout) rootView, ivLogoCard, tvCardName);
    }
    // Example: with iv_logo_card present and tv_card_name absent, id is R.id.tv_card_name when the
    // block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
