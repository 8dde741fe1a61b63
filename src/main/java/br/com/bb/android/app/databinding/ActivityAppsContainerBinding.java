/*
 * Binds the activity_apps_container layout's views to typed final fields: a ViewPager and eleven
 * other child views. The inflate overloads inflate R.layout.activity_apps_container and give the
 * root to bind. bind resolves twelve children by id in a fixed order and builds the binding only
 * if every one is present; the first absent id is reported in a NullPointerException. The root
 * itself fills bbAppsContainer.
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

public final class ActivityAppsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bbAppsContainer;

  @NonNull
  public final LinearLayout bbAppsContainerFooter;

  /**
   * Typed as FrameLayout, so the layout view with id idLogin_DataSource must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout idLoginDataSource;

  @NonNull
  public final LinearLayout idOtherAccount;

  @NonNull
  public final ImageView ivAnotherAccount;

  @NonNull
  public final ImageView ivTelefonesBB;

  /**
   * Bound as an ImageView, so the view with id ll_logo must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView llLogo;

  @NonNull
  public final LinearLayout llTelefonesBB;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final RelativeLayout rlAppsContainer;

  @NonNull
  public final TextView tvAnotherAccount;

  @NonNull
  public final TextView tvTelefonesBB;

  private ActivityAppsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull LinearLayout bbAppsContainerFooter,
      @NonNull FrameLayout idLoginDataSource, @NonNull LinearLayout idOtherAccount,
      @NonNull ImageView ivAnotherAccount, @NonNull ImageView ivTelefonesBB,
      @NonNull ImageView llLogo, @NonNull LinearLayout llTelefonesBB, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlAccountContainer, @NonNull RelativeLayout rlAppsContainer,
      @NonNull TextView tvAnotherAccount, @NonNull TextView tvTelefonesBB) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.bbAppsContainerFooter = bbAppsContainerFooter;
    this.idLoginDataSource = idLoginDataSource;
    this.idOtherAccount = idOtherAccount;
    this.ivAnotherAccount = ivAnotherAccount;
    this.ivTelefonesBB = ivTelefonesBB;
    this.llLogo = llLogo;
    this.llTelefonesBB = llTelefonesBB;
    this.pager = pager;
    this.rlAccountContainer = rlAccountContainer;
    this.rlAppsContainer = rlAppsContainer;
    this.tvAnotherAccount = tvAnotherAccount;
    this.tvTelefonesBB = tvTelefonesBB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching is manual below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apps_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsContainerBinding bind(@NonNull View rootView) {
    // Casting the root first means a root that is not a RelativeLayout throws ClassCastException
    // before any child lookup.
    RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

    int id;
    // Every step stores id before searching, so a break leaves id holding the lookup that failed.
    // With both pager and tvTelefonesBB absent, the message names pager.
    missingId: {
      id = R.id.bbAppsContainerFooter;
      LinearLayout bbAppsContainerFooter = ViewBindings.findChildViewById(rootView, id);
      if (bbAppsContainerFooter == null) {
        break missingId;
      }

      // The layout id is idLogin_DataSource while the field is idLoginDataSource; the search uses
      // the id constant, not the field name.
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

      id = R.id.ll_logo;
      ImageView llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.llTelefonesBB;
      LinearLayout llTelefonesBB = ViewBindings.findChildViewById(rootView, id);
      if (llTelefonesBB == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager here is the androidx class, so the layout must declare that class for the cast
      // to hold.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlAccountContainer;
      RelativeLayout rlAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountContainer == null) {
        break missingId;
      }

      id = R.id.rlAppsContainer;
      RelativeLayout rlAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAppsContainer == null) {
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

      // Reached only when all twelve lookups succeed; the root is passed twice, as rootView and as
      // bbAppsContainer.
      return new ActivityAppsContainerBinding((RelativeLayout) rootView, bbAppsContainer,
          bbAppsContainerFooter, idLoginDataSource, idOtherAccount, ivAnotherAccount, ivTelefonesBB,
          llLogo, llTelefonesBB, pager, rlAccountContainer, rlAppsContainer, tvAnotherAccount,
          tvTelefonesBB);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
