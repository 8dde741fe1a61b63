/*
 * Wraps the side_fragment layout so callers get typed references to its eighteen child views in
 * one step. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by ID, in a fixed order, and builds the binding only if every lookup succeeds.
 * Otherwise it throws and names the first ID it could not find. A binding is never constructed
 * with a missing view, so callers can use every public field without a null check.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * Every field is assigned exactly once in the private constructor and is final, so a binding's
 * view references never change after bind returns; a new binding is needed if the layout is
 * inflated again.
 */
public final class SideFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLayoutBbcode;

  @NonNull
  public final LinearLayout idLayoutMoreapp;

  @NonNull
  public final LinearLayout idLayoutPortalBB;

  @NonNull
  public final LinearLayout idLayoutRedeAtendimento;

  @NonNull
  public final LinearLayout idLoginBackLayout;

  @NonNull
  public final ImageButton idLoginBbcode;

  @NonNull
  public final FrameLayout idLoginDataSource;

  @NonNull
  public final ImageButton idLoginImgBackButton;

  @NonNull
  public final ImageButton idLoginMoreapp;

  @NonNull
  public final ImageButton idLoginPortalbb;

  @NonNull
  public final ImageButton idLoginRedeAtendimento;

  @NonNull
  public final TextView idLoginTvBackButton;

  @NonNull
  public final TextView idLoginTvBbcode;

  @NonNull
  public final TextView idLoginTvMoreapp;

  @NonNull
  public final TextView idLoginTvPortalbb;

  @NonNull
  public final TextView idLoginTvRedeAtendimento;

  @NonNull
  public final RelativeLayout loginFields;

  @NonNull
  public final RelativeLayout otherApps;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees all
   * nineteen arguments were found and are non-null.
   */
  private SideFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idLayoutBbcode, @NonNull LinearLayout idLayoutMoreapp,
      @NonNull LinearLayout idLayoutPortalBB, @NonNull LinearLayout idLayoutRedeAtendimento,
      @NonNull LinearLayout idLoginBackLayout, @NonNull ImageButton idLoginBbcode,
      @NonNull FrameLayout idLoginDataSource, @NonNull ImageButton idLoginImgBackButton,
      @NonNull ImageButton idLoginMoreapp, @NonNull ImageButton idLoginPortalbb,
      @NonNull ImageButton idLoginRedeAtendimento, @NonNull TextView idLoginTvBackButton,
      @NonNull TextView idLoginTvBbcode, @NonNull TextView idLoginTvMoreapp,
      @NonNull TextView idLoginTvPortalbb, @NonNull TextView idLoginTvRedeAtendimento,
      @NonNull RelativeLayout loginFields, @NonNull RelativeLayout otherApps) {
    this.rootView = rootView;
    this.idLayoutBbcode = idLayoutBbcode;
    this.idLayoutMoreapp = idLayoutMoreapp;
    this.idLayoutPortalBB = idLayoutPortalBB;
    this.idLayoutRedeAtendimento = idLayoutRedeAtendimento;
    this.idLoginBackLayout = idLoginBackLayout;
    this.idLoginBbcode = idLoginBbcode;
    this.idLoginDataSource = idLoginDataSource;
    this.idLoginImgBackButton = idLoginImgBackButton;
    this.idLoginMoreapp = idLoginMoreapp;
    this.idLoginPortalbb = idLoginPortalbb;
    this.idLoginRedeAtendimento = idLoginRedeAtendimento;
    this.idLoginTvBackButton = idLoginTvBackButton;
    this.idLoginTvBbcode = idLoginTvBbcode;
    this.idLoginTvMoreapp = idLoginTvMoreapp;
    this.idLoginTvPortalbb = idLoginTvPortalbb;
    this.idLoginTvRedeAtendimento = idLoginTvRedeAtendimento;
    this.loginFields = loginFields;
    this.otherApps = otherApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attach, so the
    // returned root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root's layout params are built for that parent type, and the attach step
    // happens just below.
    View root = inflater.inflate(R.layout.side_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SideFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the last ID tried, so on a break it is exactly the ID whose lookup returned
    // null; lookups stop at the first missing view.
    missingId: {
      id = R.id.idLayout_bbcode;
      // findChildViewById searches only below rootView, so a view whose ID sits on the root itself
      // would not be found here.
      LinearLayout idLayoutBbcode = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutBbcode == null) {
        break missingId;
      }

      id = R.id.idLayout_moreapp;
      LinearLayout idLayoutMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutMoreapp == null) {
        break missingId;
      }

      id = R.id.idLayout_portalBB;
      LinearLayout idLayoutPortalBB = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutPortalBB == null) {
        break missingId;
      }

      id = R.id.idLayout_rede_atendimento;
      LinearLayout idLayoutRedeAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutRedeAtendimento == null) {
        break missingId;
      }

      id = R.id.idLogin_backLayout;
      LinearLayout idLoginBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLoginBackLayout == null) {
        break missingId;
      }

      id = R.id.idLogin_bbcode;
      ImageButton idLoginBbcode = ViewBindings.findChildViewById(rootView, id);
      if (idLoginBbcode == null) {
        break missingId;
      }

      id = R.id.idLogin_DataSource;
      FrameLayout idLoginDataSource = ViewBindings.findChildViewById(rootView, id);
      if (idLoginDataSource == null) {
        break missingId;
      }

      id = R.id.idLogin_imgBackButton;
      ImageButton idLoginImgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (idLoginImgBackButton == null) {
        break missingId;
      }

      id = R.id.idLogin_moreapp;
      ImageButton idLoginMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (idLoginMoreapp == null) {
        break missingId;
      }

      id = R.id.idLogin_portalbb;
      ImageButton idLoginPortalbb = ViewBindings.findChildViewById(rootView, id);
      if (idLoginPortalbb == null) {
        break missingId;
      }

      id = R.id.idLogin_rede_atendimento;
      ImageButton idLoginRedeAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRedeAtendimento == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_backButton;
      TextView idLoginTvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvBackButton == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_bbcode;
      TextView idLoginTvBbcode = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvBbcode == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_moreapp;
      TextView idLoginTvMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvMoreapp == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_portalbb;
      TextView idLoginTvPortalbb = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvPortalbb == null) {
        break missingId;
      }

      id = R.id.idLogin_tv_rede_atendimento;
      TextView idLoginTvRedeAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (idLoginTvRedeAtendimento == null) {
        break missingId;
      }

      id = R.id.loginFields;
      RelativeLayout loginFields = ViewBindings.findChildViewById(rootView, id);
      if (loginFields == null) {
        break missingId;
      }

      id = R.id.otherApps;
      RelativeLayout otherApps = ViewBindings.findChildViewById(rootView, id);
      if (otherApps == null) {
        break missingId;
      }

      // The root is cast without a check; if the layout's top view is not a RelativeLayout, this
      // throws ClassCastException even though every child was found.
      return new SideFragmentBinding((RelativeLayout) rootView, idLayoutBbcode, idLayoutMoreapp,
          idLayoutPortalBB, idLayoutRedeAtendimento, idLoginBackLayout, idLoginBbcode,
          idLoginDataSource, idLoginImgBackButton, idLoginMoreapp, idLoginPortalbb,
          idLoginRedeAtendimento, idLoginTvBackButton, idLoginTvBbcode, idLoginTvMoreapp,
          idLoginTvPortalbb, idLoginTvRedeAtendimento, loginFields, otherApps);
    }
    // Reached only through a break. For example, if idLayout_bbcode is found but idLayout_moreapp
    // is not, id still equals R.id.idLayout_moreapp, and the message ends with its full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a layout-specific
    // exception, so callers that catch failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
