/*
 * Holds typed references to a LinearLayout-rooted layout that contains a back button, a plain
 * button, download and share icon buttons, a header and a text view. The inflate methods create
 * the tree and call bind. bind looks up all six children in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.BackButtonView;
import com.cynorix.main.presentation.components.button.IconButtonView;

public final class FragmentTestComponentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView backButtonView;

  @NonNull
  public final Button buttonComponent;

  /**
   * downloadIconButtonView and shareIconButtonView share a type and differ only by the ID each is
   * looked up under, so swapping the two IDs in bind would swap the buttons with no type error.
   */
  @NonNull
  public final IconButtonView downloadIconButtonView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final IconButtonView shareIconButtonView;

  @NonNull
  public final TextView textViewComponent;

  private FragmentTestComponentsBinding(@NonNull LinearLayout rootView,
      @NonNull BackButtonView backButtonView, @NonNull Button buttonComponent,
      @NonNull IconButtonView downloadIconButtonView, @NonNull HeaderView headerView,
      @NonNull IconButtonView shareIconButtonView, @NonNull TextView textViewComponent) {
    this.rootView = rootView;
    this.backButtonView = backButtonView;
    this.buttonComponent = buttonComponent;
    this.downloadIconButtonView = downloadIconButtonView;
    this.headerView = headerView;
    this.shareIconButtonView = shareIconButtonView;
    this.textViewComponent = textViewComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestComponentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No field stands for the root in this layout, so the root is reachable only through
      // getRoot.
      id = R.id.back_button_view;
      BackButtonView backButtonView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonView == null) {
        break missingId;
      }

      id = R.id.button_component;
      Button buttonComponent = ViewBindings.findChildViewById(rootView, id);
      if (buttonComponent == null) {
        break missingId;
      }

      id = R.id.download_icon_button_view;
      IconButtonView downloadIconButtonView = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconButtonView == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.share_icon_button_view;
      IconButtonView shareIconButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareIconButtonView == null) {
        break missingId;
      }

      id = R.id.text_view_component;
      TextView textViewComponent = ViewBindings.findChildViewById(rootView, id);
      if (textViewComponent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentTestComponentsBinding((LinearLayout) rootView, backButtonView,
          buttonComponent, downloadIconButtonView, headerView, shareIconButtonView,
          textViewComponent);
    }
    // Example: if every view is present except text_view_component, id ends as
    // R.id.text_view_component and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
