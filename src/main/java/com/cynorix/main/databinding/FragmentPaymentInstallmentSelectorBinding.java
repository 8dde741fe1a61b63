/*
 * Binds the views of the fragment_payment_installment_selector layout to typed final fields. The
 * inflate overloads inflate the layout, optionally add it to a parent and pass the root to bind.
 * bind finds each required child by id, wraps three included sub-layouts in their own bindings,
 * and throws NullPointerException naming the first id it cannot find. Because only the private
 * constructor stores views, every returned instance has all fields non-null, and getRoot returns
 * the root ConstraintLayout for the caller to display.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentPaymentInstallmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btNext;

  @NonNull
  public final ConstraintLayout cardSelectedContainer;

  @NonNull
  public final HeaderView headerView;

  /**
   * includeCardSelected, includeLoader and layoutBnplAlert are bindings of included sub-layouts,
   * each made by that binding's own bind on the view found under its id.
   */
  @NonNull
  public final IncludeCardSelectedBinding includeCardSelected;

  @NonNull
  public final ViewLoaderButtonBinding includeLoader;

  @NonNull
  public final LayoutModoAlertBinding layoutBnplAlert;

  @NonNull
  public final ConstraintLayout llInstallments;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final TextView numberOfSelectedInstallment;

  @NonNull
  public final RecyclerView recyclerInstallments;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View rootLotties;

  @NonNull
  public final TextView tvYourCard;

  private FragmentPaymentInstallmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btNext, @NonNull ConstraintLayout cardSelectedContainer,
      @NonNull HeaderView headerView, @NonNull IncludeCardSelectedBinding includeCardSelected,
      @NonNull ViewLoaderButtonBinding includeLoader,
      @NonNull LayoutModoAlertBinding layoutBnplAlert,
      @NonNull ConstraintLayout llInstallments, @NonNull LottieAnimationView loadingLottie,
      @NonNull TextView numberOfSelectedInstallment,
      @NonNull RecyclerView recyclerInstallments, @NonNull ConstraintLayout root,
      @NonNull View rootLotties, @NonNull TextView tvYourCard) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cardSelectedContainer = cardSelectedContainer;
    this.headerView = headerView;
    this.includeCardSelected = includeCardSelected;
    this.includeLoader = includeLoader;
    this.layoutBnplAlert = layoutBnplAlert;
    this.llInstallments = llInstallments;
    this.loadingLottie = loadingLottie;
    this.numberOfSelectedInstallment = numberOfSelectedInstallment;
    this.recyclerInstallments = recyclerInstallments;
    this.root = root;
    this.rootLotties = rootLotties;
    this.tvYourCard = tvYourCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done manually below; a true attachToParent needs a non-null parent or
    // addView throws NullPointerException, and bind only runs once the root is already attached.
    View root = inflater.inflate(R.layout.fragment_payment_installment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, and a null result breaks out of the block, so the code
    // after it knows which of the twelve lookups failed.
    missingId: {
      id = R.id.bt_next;
      // findChildViewById searches only descendants of rootView; a view of a different class under
      // this id raises ClassCastException on assignment rather than breaking out.
      PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.card_selected_container;
      ConstraintLayout cardSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.include_card_selected;
      View includeCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (includeCardSelected == null) {
        break missingId;
      }
      // Nested binds run in sequence, so a missing view inside the card include throws from
      // IncludeCardSelectedBinding.bind before include_loader is even looked up.
      IncludeCardSelectedBinding binding_includeCardSelected = IncludeCardSelectedBinding.bind(includeCardSelected);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderButtonBinding binding_includeLoader = ViewLoaderButtonBinding.bind(includeLoader);

      id = R.id.layout_bnpl_alert;
      View layoutBnplAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutBnplAlert == null) {
        break missingId;
      }
      LayoutModoAlertBinding binding_layoutBnplAlert = LayoutModoAlertBinding.bind(layoutBnplAlert);

      id = R.id.ll_installments;
      ConstraintLayout llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.number_of_selected_installment;
      TextView numberOfSelectedInstallment = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSelectedInstallment == null) {
        break missingId;
      }

      id = R.id.recycler_installments;
      RecyclerView recyclerInstallments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInstallments == null) {
        break missingId;
      }

      // Cast instead of looked up, as the root is not among its own descendants; a root of a
      // different class throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootLotties;
      View rootLotties = ViewBindings.findChildViewById(rootView, id);
      if (rootLotties == null) {
        break missingId;
      }

      id = R.id.tv_your_card;
      TextView tvYourCard = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCard == null) {
        break missingId;
      }

      // The root appears twice, as rootView behind getRoot and as the public root field.
      return new FragmentPaymentInstallmentSelectorBinding((ConstraintLayout) rootView, btNext,
          cardSelectedContainer, headerView, binding_includeCardSelected, binding_includeLoader,
          binding_layoutBnplAlert, llInstallments, loadingLottie, numberOfSelectedInstallment,
          recyclerInstallments, root, rootLotties, tvYourCard);
    }
    // For example, if layout_bnpl_alert is absent, id still holds R.id.layout_bnpl_alert,
    // getResourceName turns it into a package:id/layout_bnpl_alert name, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
