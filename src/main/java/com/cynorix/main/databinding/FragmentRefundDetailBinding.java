/*
 * Binds the refund detail layout: a scan button, a header, a card-selected block, three
 * subtitle-image rows, a Lottie loading animation, a plain lottie_view and two text views. bind
 * finds each child by ID under the root. The card block and the three rows are passed to their own
 * binding classes, which check the views inside them too. The holder exposes those nested bindings
 * rather than the raw included views. A missing view at either level aborts with a
 * NullPointerException.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btnScan;

  @NonNull
  public final HeaderView headerView;

  /**
   * Nested binding whose getRoot is the view found under include_card_selected.
   */
  @NonNull
  public final IncludeCardSelectedBinding includeCardSelected;

  /**
   * itemDate, itemIdCompra and itemIdQr are separate instances of one binding class, each bound to
   * a different included view.
   */
  @NonNull
  public final LayoutItemSubtitleImageBinding itemDate;

  @NonNull
  public final LayoutItemSubtitleImageBinding itemIdCompra;

  @NonNull
  public final LayoutItemSubtitleImageBinding itemIdQr;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textviewComoPodesCancelarEstePago;

  @NonNull
  public final TextView textviewDescription;

  private FragmentRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btnScan, @NonNull HeaderView headerView,
      @NonNull IncludeCardSelectedBinding includeCardSelected,
      @NonNull LayoutItemSubtitleImageBinding itemDate,
      @NonNull LayoutItemSubtitleImageBinding itemIdCompra,
      @NonNull LayoutItemSubtitleImageBinding itemIdQr,
      @NonNull LottieAnimationView loadingLottie, @NonNull View lottieView,
      @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView textviewComoPodesCancelarEstePago, @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.headerView = headerView;
    this.includeCardSelected = includeCardSelected;
    this.itemDate = itemDate;
    this.itemIdCompra = itemIdCompra;
    this.itemIdQr = itemIdQr;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.rootConstraint = rootConstraint;
    this.textviewComoPodesCancelarEstePago = textviewComoPodesCancelarEstePago;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only shapes its layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_scan;
      PrimaryButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.include_card_selected;
      // Included layouts are fetched as plain Views and bound only after the null check, so the
      // nested bind always receives a found view.
      View includeCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (includeCardSelected == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, the nested bind throws with
      // that inner ID before any of the outer lookups below run.
      IncludeCardSelectedBinding binding_includeCardSelected = IncludeCardSelectedBinding.bind(includeCardSelected);

      id = R.id.item_date;
      View itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemDate = LayoutItemSubtitleImageBinding.bind(itemDate);

      id = R.id.item_id_compra;
      View itemIdCompra = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCompra == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemIdCompra = LayoutItemSubtitleImageBinding.bind(itemIdCompra);

      id = R.id.item_id_qr;
      View itemIdQr = ViewBindings.findChildViewById(rootView, id);
      if (itemIdQr == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemIdQr = LayoutItemSubtitleImageBinding.bind(itemIdQr);

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root doubles as rootConstraint, so it is cast, not looked up.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.textview_como_podes_cancelar_este_pago;
      TextView textviewComoPodesCancelarEstePago = ViewBindings.findChildViewById(rootView, id);
      if (textviewComoPodesCancelarEstePago == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      return new FragmentRefundDetailBinding((ConstraintLayout) rootView, btnScan, headerView,
          binding_includeCardSelected, binding_itemDate, binding_itemIdCompra, binding_itemIdQr,
          loadingLottie, lottieView, rootConstraint, textviewComoPodesCancelarEstePago,
          textviewDescription);
    }
    // Example: if item_date is present but lacks a view its binding requires, the exception comes
    // from LayoutItemSubtitleImageBinding.bind, not from here. If item_date itself is absent, id
    // holds R.id.item_date and the message ends in id/item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
