/*
 * Binds the login_conteiner layout, rooted at a LinearLayout, to typed fields for its account
 * sections and controls. inflate builds the tree and passes its root to bind, which resolves six
 * children by id in a fixed order and also fills loginFields with the root itself. Any missing
 * child ends binding with a NullPointerException naming that child's resource, so callers never
 * see a partly filled binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class LoginConteinerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAccountAccess;

  @NonNull
  public final FrameLayout idLoginDataSource;

  @NonNull
  public final LinearLayout idOtherAccount;

  @NonNull
  public final LinearLayout idSavedAccount;

  @NonNull
  public final ImageView ivAnotherAccount;

  @NonNull
  public final LinearLayout loginFields;

  @NonNull
  public final TextView tvAnotherAccount;

  private LoginConteinerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAccountAccess, @NonNull FrameLayout idLoginDataSource,
      @NonNull LinearLayout idOtherAccount, @NonNull LinearLayout idSavedAccount,
      @NonNull ImageView ivAnotherAccount, @NonNull LinearLayout loginFields,
      @NonNull TextView tvAnotherAccount) {
    this.rootView = rootView;
    this.idAccountAccess = idAccountAccess;
    this.idLoginDataSource = idLoginDataSource;
    this.idOtherAccount = idOtherAccount;
    this.idSavedAccount = idSavedAccount;
    this.ivAnotherAccount = ivAnotherAccount;
    this.loginFields = loginFields;
    this.tvAnotherAccount = tvAnotherAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginConteinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginConteinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone controls attachment; parent must
    // then be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.login_conteiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginConteinerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if idOther_account is missing, id holds
      // R.id.idOther_account, and the saved-account, image and text lookups that follow never run.
      id = R.id.id_account_access;
      LinearLayout idAccountAccess = ViewBindings.findChildViewById(rootView, id);
      if (idAccountAccess == null) {
        break missingId;
      }

      id = R.id.idLogin_DataSource;
      // The generic lookup is cast to FrameLayout at this assignment, so a view with this id of
      // another type throws ClassCastException rather than taking the missing-view path.
      FrameLayout idLoginDataSource = ViewBindings.findChildViewById(rootView, id);
      if (idLoginDataSource == null) {
        break missingId;
      }

      id = R.id.idOther_account;
      LinearLayout idOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (idOtherAccount == null) {
        break missingId;
      }

      id = R.id.id_saved_account;
      LinearLayout idSavedAccount = ViewBindings.findChildViewById(rootView, id);
      if (idSavedAccount == null) {
        break missingId;
      }

      id = R.id.ivAnotherAccount;
      ImageView ivAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAnotherAccount == null) {
        break missingId;
      }

      // loginFields is the root LinearLayout itself, not a child. Sitting mid-sequence, it does no
      // lookup and leaves id unchanged, so it never affects which view the error names.
      LinearLayout loginFields = (LinearLayout) rootView;

      id = R.id.tvAnotherAccount;
      TextView tvAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherAccount == null) {
        break missingId;
      }

      return new LoginConteinerBinding((LinearLayout) rootView, idAccountAccess, idLoginDataSource,
          idOtherAccount, idSavedAccount, ivAnotherAccount, loginFields, tvAnotherAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
