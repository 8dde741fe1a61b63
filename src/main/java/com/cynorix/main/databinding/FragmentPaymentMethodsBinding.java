/*
 * Binds the views of the fragment_payment_methods layout to typed final fields. inflate produces
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id, wraps the single included loader layout in ViewLoaderButtonBinding, and
 * throws naming the first id it cannot find. A returned instance therefore always has every field
 * non-null, and getRoot hands back the root ConstraintLayout.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.MerchantInfoView;
import com.cynorix.main.presentation.components.button.PrimaryButton;
import com.cynorix.main.presentation.components.indicator.ModoPageIndicator;
import com.cynorix.main.presentation.payment.view.PaymentMethodsRecyclerView;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btNext;

  @NonNull
  public final ConstraintLayout constraintAuxFragmentPaymentMethods;

  @NonNull
  public final HeaderView headerView;

  /**
   * Typed as CardView: bind casts the view under image_view to CardView, while the ImageView is
   * the separate imageViewInternal.
   */
  @NonNull
  public final CardView imageView;

  @NonNull
  public final ImageView imageViewInternal;

  /**
   * Binding of an included layout, built from the view under include_loader; its children are
   * reached through it.
   */
  @NonNull
  public final ViewLoaderButtonBinding includeLoader;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final MerchantInfoView merchantInfo;

  @NonNull
  public final ModoPageIndicator pageIndicator;

  @NonNull
  public final PaymentMethodsRecyclerView recyclerCarousel;

  /**
   * Same object as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View rootLotties;

  @NonNull
  public final TextView textviewLoadingRewards;

  @NonNull
  public final TextView tvInATypePayment;

  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btNext, @NonNull ConstraintLayout constraintAuxFragmentPaymentMethods,
      @NonNull HeaderView headerView, @NonNull CardView imageView,
      @NonNull ImageView imageViewInternal, @NonNull ViewLoaderButtonBinding includeLoader,
      @NonNull LottieAnimationView loadingLottie, @NonNull MerchantInfoView merchantInfo,
      @NonNull ModoPageIndicator pageIndicator,
      @NonNull PaymentMethodsRecyclerView recyclerCarousel, @NonNull ConstraintLayout root,
      @NonNull View rootLotties, @NonNull TextView textviewLoadingRewards,
      @NonNull TextView tvInATypePayment) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.constraintAuxFragmentPaymentMethods = constraintAuxFragmentPaymentMethods;
    this.headerView = headerView;
    this.imageView = imageView;
    this.imageViewInternal = imageViewInternal;
    this.includeLoader = includeLoader;
    this.loadingLottie = loadingLottie;
    this.merchantInfo = merchantInfo;
    this.pageIndicator = pageIndicator;
    this.recyclerCarousel = recyclerCarousel;
    this.root = root;
    this.rootLotties = rootLotties;
    this.textviewLoadingRewards = textviewLoadingRewards;
    this.tvInATypePayment = tvInATypePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become layout params until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only shapes the layout params. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException, and bind
    // runs only after the view has been added.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen lookups sets id first; the first null breaks out of this labelled
    // block, leaving id naming the absent view, and only a full run reaches the constructor call.
    missingId: {
      id = R.id.bt_next;
      // findChildViewById walks the children of rootView and their subtrees, never rootView
      // itself; its generic result is cast to the declared type, so a mismatched class throws
      // ClassCastException here.
      PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.constraint_aux_fragment_payment_methods;
      ConstraintLayout constraintAuxFragmentPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (constraintAuxFragmentPaymentMethods == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewInternal;
      ImageView imageViewInternal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInternal == null) {
        break missingId;
      }

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      // The nested bind can throw for ids inside the included layout before the later ids here are
      // checked.
      ViewLoaderButtonBinding binding_includeLoader = ViewLoaderButtonBinding.bind(includeLoader);

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      MerchantInfoView merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ModoPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_carousel;
      PaymentMethodsRecyclerView recyclerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarousel == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly; a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootLotties;
      View rootLotties = ViewBindings.findChildViewById(rootView, id);
      if (rootLotties == null) {
        break missingId;
      }

      id = R.id.textview_loading_rewards;
      TextView textviewLoadingRewards = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoadingRewards == null) {
        break missingId;
      }

      id = R.id.tvInATypePayment;
      TextView tvInATypePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInATypePayment == null) {
        break missingId;
      }

      // rootView fills both the private rootView field and the public root field.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, btNext,
          constraintAuxFragmentPaymentMethods, headerView, imageView, imageViewInternal,
          binding_includeLoader, loadingLottie, merchantInfo, pageIndicator, recyclerCarousel, root,
          rootLotties, textviewLoadingRewards, tvInATypePayment);
    }
    // For example, with no view under tvInATypePayment, id keeps R.id.tvInATypePayment and the
    // message ends with its package:id/tvInATypePayment resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
