/*
 * Binds the views of the fragment_payment_confirm layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up every required child by id, wraps the two
 * included sub-layouts in their own bindings, and throws if any id is absent. Only the private
 * constructor stores the results, so a returned instance always holds every view non-null, and
 * getRoot returns the root ConstraintLayout for the caller to place on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.promoview.LittlePromoView;
import com.cynorix.main.presentation.components.swipe.ModoLottieSwipeUp;

public final class FragmentPaymentConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object as rootConstraint, since bind passes the
   * one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoanProduct;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageviewBank;

  /**
   * Binding of an included sub-layout, built by IncludeCardSelectedBinding.bind on the view found
   * under include_card_selected, so its children are reached through this object.
   */
  @NonNull
  public final IncludeCardSelectedBinding includeCardSelected;

  @NonNull
  public final ModoLottieSwipeUp lottieSwipe;

  @NonNull
  public final AmountIncludeViewBinding rlAmount;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewTeaTna;

  @NonNull
  public final TextView textviewBankProduct;

  @NonNull
  public final TextView textviewCftea;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvPaying;

  @NonNull
  public final TextView tvYourCard;

  @NonNull
  public final View viewAuxiliaryForTalkBack;

  @NonNull
  public final LittlePromoView viewPromoLittle;

  private FragmentPaymentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoanProduct, @NonNull HeaderView headerView,
      @NonNull ImageView imageviewBank, @NonNull IncludeCardSelectedBinding includeCardSelected,
      @NonNull ModoLottieSwipeUp lottieSwipe, @NonNull AmountIncludeViewBinding rlAmount,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textViewTeaTna,
      @NonNull TextView textviewBankProduct, @NonNull TextView textviewCftea, @NonNull TextView tvFee,
      @NonNull TextView tvMerchant, @NonNull TextView tvPaying, @NonNull TextView tvYourCard,
      @NonNull View viewAuxiliaryForTalkBack, @NonNull LittlePromoView viewPromoLittle) {
    this.rootView = rootView;
    this.groupLoanProduct = groupLoanProduct;
    this.headerView = headerView;
    this.imageviewBank = imageviewBank;
    this.includeCardSelected = includeCardSelected;
    this.lottieSwipe = lottieSwipe;
    this.rlAmount = rlAmount;
    this.rootConstraint = rootConstraint;
    this.textViewTeaTna = textViewTeaTna;
    this.textviewBankProduct = textviewBankProduct;
    this.textviewCftea = textviewCftea;
    this.tvFee = tvFee;
    this.tvMerchant = tvMerchant;
    this.tvPaying = tvPaying;
    this.tvYourCard = tvYourCard;
    this.viewAuxiliaryForTalkBack = viewAuxiliaryForTalkBack;
    this.viewPromoLittle = viewPromoLittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without one, so the root element's layout_
    // attributes are not applied as layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only to build layout params, and
    // attaching is done by hand below. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before looking it up, and the first null lookup breaks out of this
    // labelled block with id still naming that view; control reaches the return only when all
    // fifteen child lookups succeed.
    missingId: {
      id = R.id.group_loan_product;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      Group groupLoanProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupLoanProduct == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageview_bank;
      ImageView imageviewBank = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBank == null) {
        break missingId;
      }

      id = R.id.include_card_selected;
      View includeCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (includeCardSelected == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and can throw for ids inside the included layout,
      // before the remaining ids here are checked.
      IncludeCardSelectedBinding binding_includeCardSelected = IncludeCardSelectedBinding.bind(includeCardSelected);

      id = R.id.lottie_swipe;
      ModoLottieSwipeUp lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      View rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }
      AmountIncludeViewBinding binding_rlAmount = AmountIncludeViewBinding.bind(rlAmount);

      // Taken by cast rather than by lookup because findChildViewById never returns rootView
      // itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.textView_tea_tna;
      TextView textViewTeaTna = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeaTna == null) {
        break missingId;
      }

      id = R.id.textview_bank_product;
      TextView textviewBankProduct = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankProduct == null) {
        break missingId;
      }

      id = R.id.textview_cftea;
      TextView textviewCftea = ViewBindings.findChildViewById(rootView, id);
      if (textviewCftea == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_paying;
      TextView tvPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPaying == null) {
        break missingId;
      }

      id = R.id.tv_your_card;
      TextView tvYourCard = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCard == null) {
        break missingId;
      }

      id = R.id.view_auxiliary_for_talk_back;
      View viewAuxiliaryForTalkBack = ViewBindings.findChildViewById(rootView, id);
      if (viewAuxiliaryForTalkBack == null) {
        break missingId;
      }

      id = R.id.view_promo_little;
      LittlePromoView viewPromoLittle = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoLittle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot and once as the
      // public rootConstraint field.
      return new FragmentPaymentConfirmBinding((ConstraintLayout) rootView, groupLoanProduct,
          headerView, imageviewBank, binding_includeCardSelected, lottieSwipe, binding_rlAmount,
          rootConstraint, textViewTeaTna, textviewBankProduct, textviewCftea, tvFee, tvMerchant,
          tvPaying, tvYourCard, viewAuxiliaryForTalkBack, viewPromoLittle);
    }
    // id still holds the value from the failed step; for example, if tv_merchant is absent,
    // getResourceName yields a package:id/tv_merchant name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
