/*
 * Gives typed access to the views of the activity_login_container_tablet_bkp layout. Callers get
 * an instance from an inflate overload, which builds the tree from that layout and then calls
 * bind, or from bind directly on a tree they inflated themselves. bind casts the root, then looks
 * up fourteen required children by id in a fixed order and passes them to the private constructor.
 * If any lookup comes back empty, no instance is made and an exception names the first id that was
 * missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityLoginContainerTabletBkpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as bbAppsContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root view itself rather than by an id lookup.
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
  public final TextView tvAnotherAccount;

  @NonNull
  public final TextView tvTelefonesBB;

  /**
   * Only bind calls this, once every argument has been found, so no field is ever null.
   */
  private ActivityLoginContainerTabletBkpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull FrameLayout idLoginDataSource,
      @NonNull LinearLayout idOtherAccount, @NonNull ImageView ivAnotherAccount,
      @NonNull ImageView ivTelefonesBB, @NonNull LinearLayout loginAndMoreAppsContainer,
      @NonNull LinearLayout loginContainer, @NonNull LinearLayout loginPhoneContainer,
      @NonNull RelativeLayout mainContainer, @NonNull LinearLayout moreAppsContainer,
      @NonNull ViewPager pager, @NonNull LinearLayout promoImageOnMainContainer,
      @NonNull LinearLayout rightSideContainer, @NonNull TextView tvAnotherAccount,
      @NonNull TextView tvTelefonesBB) {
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
    this.tvAnotherAccount = tvAnotherAccount;
    this.tvTelefonesBB = tvTelefonesBB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginContainerTabletBkpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginContainerTabletBkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says: parent is used only to build layout
    // parameters, and the attach is a separate step below.
    View root = inflater.inflate(R.layout.activity_login_container_tablet_bkp, parent, false);
    // A true attachToParent needs a non-null parent here; bind runs only after the root has been
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginContainerTabletBkpBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view not found.
    int id;
    missingId: {
      // A root of another class fails here with ClassCastException, before any child is looked up.
      RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

      // Setting id first keeps the failed id available after a break. A view found under this id
      // but of a class other than FrameLayout fails with ClassCastException at this assignment.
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

      // Checks run in constructor-parameter order, so when several views are absent only the
      // earliest in this order is reported.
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

      // Only reachable after every lookup succeeded; the repeated cast of rootView already passed
      // at the top.
      return new ActivityLoginContainerTabletBkpBinding((RelativeLayout) rootView, bbAppsContainer,
          idLoginDataSource, idOtherAccount, ivAnotherAccount, ivTelefonesBB,
          loginAndMoreAppsContainer, loginContainer, loginPhoneContainer, mainContainer,
          moreAppsContainer, pager, promoImageOnMainContainer, rightSideContainer, tvAnotherAccount,
          tvTelefonesBB);
    }
    // The id is turned back into its full resource name for the message, for example one ending in
    // id/tvTelefonesBB when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
