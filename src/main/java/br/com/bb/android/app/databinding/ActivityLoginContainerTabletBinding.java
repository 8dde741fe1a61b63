/*
 * Gives typed access to the views of the activity_login_container_tablet layout so callers need no
 * findViewById calls of their own. An inflate overload builds the tree from that layout and passes
 * its root to bind, which can also be called directly on a tree inflated elsewhere. bind resolves
 * each required child by id, in a fixed order, and hands them all to the private constructor.
 * Every reference is stored once in a final field, so the binding shows the tree as it was when
 * bound. A required child that cannot be found stops binding with an exception that names its id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;

public final class ActivityLoginContainerTabletBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind stores this same object in bbAppsContainer as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout bbAppsContainer;

  @NonNull
  public final FrameLayout idLoginDataSource;

  @NonNull
  public final LinearLayout idOtherAccount;

  @NonNull
  public final ImageView ivAnotherAccount;

  @NonNull
  public final ImageView ivTelefonesBB;

  @NonNull
  public final LinearLayout loginAndMoreAppsContainer;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout moreAppsContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout promoImageOnMainContainer;

  @NonNull
  public final LinearLayout rightSideContainer;

  @NonNull
  public final ImageButton rightSideContainerClose;

  @NonNull
  public final TextView rightSideContainerTitleValue;

  @NonNull
  public final ImageButton rightSideContainerback;

  @NonNull
  public final TextView tvAnotherAccount;

  @NonNull
  public final TextView tvTelefonesBB;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * constructor checks nothing itself.
   */
  private ActivityLoginContainerTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull FrameLayout idLoginDataSource,
      @NonNull LinearLayout idOtherAccount, @NonNull ImageView ivAnotherAccount,
      @NonNull ImageView ivTelefonesBB, @NonNull LinearLayout loginAndMoreAppsContainer,
      @NonNull LinearLayout loginContainer, @NonNull LinearLayout loginPhoneContainer,
      @NonNull RelativeLayout mainContainer, @NonNull LinearLayout moreAppsContainer,
      @NonNull ViewPager pager, @NonNull LinearLayout promoImageOnMainContainer,
      @NonNull LinearLayout rightSideContainer, @NonNull ImageButton rightSideContainerClose,
      @NonNull TextView rightSideContainerTitleValue, @NonNull ImageButton rightSideContainerback,
      @NonNull TextView tvAnotherAccount, @NonNull TextView tvTelefonesBB) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.idLoginDataSource = idLoginDataSource;
    this.idOtherAccount = idOtherAccount;
    this.ivAnotherAccount = ivAnotherAccount;
    this.ivTelefonesBB = ivTelefonesBB;
    this.loginAndMoreAppsContainer = loginAndMoreAppsContainer;
    this.loginContainer = loginContainer;
    this.loginPhoneContainer = loginPhoneContainer;
    this.mainContainer = mainContainer;
    this.moreAppsContainer = moreAppsContainer;
    this.pager = pager;
    this.promoImageOnMainContainer = promoImageOnMainContainer;
    this.rightSideContainer = rightSideContainer;
    this.rightSideContainerClose = rightSideContainerClose;
    this.rightSideContainerTitleValue = rightSideContainerTitleValue;
    this.rightSideContainerback = rightSideContainerback;
    this.tvAnotherAccount = tvAnotherAccount;
    this.tvTelefonesBB = tvTelefonesBB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the layout's root element have no
   * parent to build layout parameters from and are not applied.
   */
  @NonNull
  public static ActivityLoginContainerTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginContainerTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; parent only
    // supplies the root's layout parameters here, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_login_container_tablet, parent, false);
    // When attachToParent is true, addView is called on parent directly, so parent must then be
    // non-null; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: the root must be a RelativeLayout, and all seventeen children
   * looked up below must exist with the declared types.
   */
  @NonNull
  public static ActivityLoginContainerTabletBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at the assignment.
      id = R.id.idLogin_DataSource;
      FrameLayout idLoginDataSource = ViewBindings.findChildViewById(rootView, id);
      if (idLoginDataSource == null) {
        break missingId;
      }

      id = R.id.idOther_account;
      LinearLayout idOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (idOtherAccount == null) {
        break missingId;
      }

      id = R.id.ivAnotherAccount;
      ImageView ivAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAnotherAccount == null) {
        break missingId;
      }

      id = R.id.ivTelefonesBB;
      ImageView ivTelefonesBB = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefonesBB == null) {
        break missingId;
      }

      id = R.id.loginAndMoreAppsContainer;
      LinearLayout loginAndMoreAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginAndMoreAppsContainer == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if loginContainer and pager were both absent, only
      // loginContainer's id would be reported.
      id = R.id.loginContainer;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_phone_container;
      LinearLayout loginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.moreAppsContainer;
      LinearLayout moreAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.promoImageOnMainContainer;
      LinearLayout promoImageOnMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoImageOnMainContainer == null) {
        break missingId;
      }

      id = R.id.rightSideContainer;
      LinearLayout rightSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainer == null) {
        break missingId;
      }

      id = R.id.rightSideContainerClose;
      ImageButton rightSideContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainerClose == null) {
        break missingId;
      }

      id = R.id.rightSideContainerTitleValue;
      TextView rightSideContainerTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainerTitleValue == null) {
        break missingId;
      }

      id = R.id.rightSideContainerback;
      ImageButton rightSideContainerback = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainerback == null) {
        break missingId;
      }

      id = R.id.tvAnotherAccount;
      TextView tvAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherAccount == null) {
        break missingId;
      }

      id = R.id.tvTelefonesBB;
      TextView tvTelefonesBB = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonesBB == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the second cast of rootView cannot
      // fail, because the same cast already passed at the top.
      return new ActivityLoginContainerTabletBinding((RelativeLayout) rootView, bbAppsContainer,
          idLoginDataSource, idOtherAccount, ivAnotherAccount, ivTelefonesBB,
          loginAndMoreAppsContainer, loginContainer, loginPhoneContainer, mainContainer,
          moreAppsContainer, pager, promoImageOnMainContainer, rightSideContainer,
          rightSideContainerClose, rightSideContainerTitleValue, rightSideContainerback,
          tvAnotherAccount, tvTelefonesBB);
    }
    // Converts the numeric id back to its full resource name, package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a failed pager lookup yields a message ending in id/pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
