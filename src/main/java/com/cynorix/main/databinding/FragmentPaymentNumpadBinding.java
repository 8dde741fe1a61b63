/*
 * Gives typed access to the views of the payment numpad layout: eleven numeric and comma keys, a
 * delete key, a next button, header and error views, text and image views, and a nested binding
 * for an included amount layout. The inflate methods build the view tree from the layout resource
 * and pass its top view to bind. bind finds each required child by id in a fixed order, then
 * either hands them all to the private constructor or throws, naming the first id it could not
 * find. Because only bind creates instances, every field is set once from a found view and never
 * changes.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.ErrorView;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentPaymentNumpadBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, reached only through getRoot; it is a different object
   * from the public root field, which is a ConstraintLayout found by the id root beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btComma;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final PrimaryButton btNext;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivPaying;

  @NonNull
  public final LinearLayoutCompat llNumpad;

  /**
   * Holds a nested binding rather than a view, built in bind from the view found under rl_amount,
   * so the included layout's children are reached through this object.
   */
  @NonNull
  public final AmountIncludeViewBinding rlAmount;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvPaying;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing itself.
   */
  private FragmentPaymentNumpadBinding(@NonNull RelativeLayout rootView, @NonNull Button bt0,
      @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8,
      @NonNull Button bt9, @NonNull Button btComma, @NonNull ImageButton btDelete,
      @NonNull PrimaryButton btNext, @NonNull ErrorView errorView, @NonNull HeaderView headerView,
      @NonNull ImageView ivPaying, @NonNull LinearLayoutCompat llNumpad,
      @NonNull AmountIncludeViewBinding rlAmount, @NonNull ConstraintLayout root,
      @NonNull TextView tvMerchant, @NonNull TextView tvPaying) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btComma = btComma;
    this.btDelete = btDelete;
    this.btNext = btNext;
    this.errorView = errorView;
    this.headerView = headerView;
    this.ivPaying = ivPaying;
    this.llNumpad = llNumpad;
    this.rlAmount = rlAmount;
    this.root = root;
    this.tvMerchant = tvMerchant;
    this.tvPaying = tvPaying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must place getRoot in a view
   * tree.
   */
  @NonNull
  public static FragmentPaymentNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_numpad, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNumpadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The block is left at the first view that is not found, and the rest are never searched. If
    // bt_0 to bt_4 are found but bt_5 is not, id stays R.id.bt_5, the exception names it, and the
    // lookups from bt_6 onward never run.
    missingId: {
      id = R.id.bt_0;
      Button bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_comma;
      Button btComma = ViewBindings.findChildViewById(rootView, id);
      if (btComma == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_next;
      PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_paying;
      ImageView ivPaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPaying == null) {
        break missingId;
      }

      id = R.id.ll_numpad;
      LinearLayoutCompat llNumpad = ViewBindings.findChildViewById(rootView, id);
      if (llNumpad == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      View rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }
      // The included layout is bound only once its container view is found; from here the nested
      // binding, not the raw view, is what gets stored.
      AmountIncludeViewBinding binding_rlAmount = AmountIncludeViewBinding.bind(rlAmount);

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      // The cast runs only after every lookup succeeds, so a top view of another type fails with a
      // ClassCastException, not a missing-view message.
      return new FragmentPaymentNumpadBinding((RelativeLayout) rootView, bt0, bt1, bt2, bt3, bt4,
          bt5, bt6, bt7, bt8, bt9, btComma, btDelete, btNext, errorView, headerView, ivPaying,
          llNumpad, binding_rlAmount, root, tvMerchant, tvPaying);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
