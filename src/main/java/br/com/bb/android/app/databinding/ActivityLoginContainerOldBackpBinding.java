/*
 * Binds the views of the activity_login_container_old_backp layout: inflate builds the tree and
 * passes its root to bind. bind finds nine required views by id beneath the root, then uses the
 * root itself as rootContainer and hands everything to the private constructor. The root must be a
 * RelativeLayout, and the first id not found makes bind throw an exception naming that id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityLoginContainerOldBackpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbcode;

  @NonNull
  public final ImageView ibMobileDraw;

  @NonNull
  public final ImageView icRedeAtendimento;

  @NonNull
  public final LinearLayout loginAndMoreAppsContainer;

  @NonNull
  public final LinearLayout loginOnMainContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout moreAppsContainer;

  @NonNull
  public final LinearLayout promoImageOnMainContainer;

  @NonNull
  public final LinearLayout rightSideContainer;

  /**
   * Same object as the private root; filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ActivityLoginContainerOldBackpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bbcode, @NonNull ImageView ibMobileDraw,
      @NonNull ImageView icRedeAtendimento, @NonNull LinearLayout loginAndMoreAppsContainer,
      @NonNull LinearLayout loginOnMainContainer, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout moreAppsContainer, @NonNull LinearLayout promoImageOnMainContainer,
      @NonNull LinearLayout rightSideContainer, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.bbcode = bbcode;
    this.ibMobileDraw = ibMobileDraw;
    this.icRedeAtendimento = icRedeAtendimento;
    this.loginAndMoreAppsContainer = loginAndMoreAppsContainer;
    this.loginOnMainContainer = loginOnMainContainer;
    this.mainContainer = mainContainer;
    this.moreAppsContainer = moreAppsContainer;
    this.promoImageOnMainContainer = promoImageOnMainContainer;
    this.rightSideContainer = rightSideContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginContainerOldBackpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginContainerOldBackpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own RelativeLayout; inflating with attach
    // true would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_login_container_old_backp, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginContainerOldBackpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bbcode;
      ImageView bbcode = ViewBindings.findChildViewById(rootView, id);
      if (bbcode == null) {
        break missingId;
      }

      id = R.id.ibMobileDraw;
      ImageView ibMobileDraw = ViewBindings.findChildViewById(rootView, id);
      if (ibMobileDraw == null) {
        break missingId;
      }

      // The id ic_redeAtendimento differs in form from the field icRedeAtendimento, so renaming
      // one means updating the other here.
      id = R.id.ic_redeAtendimento;
      ImageView icRedeAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (icRedeAtendimento == null) {
        break missingId;
      }

      id = R.id.loginAndMoreAppsContainer;
      LinearLayout loginAndMoreAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginAndMoreAppsContainer == null) {
        break missingId;
      }

      id = R.id.loginOnMainContainer;
      LinearLayout loginOnMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginOnMainContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.moreAppsContainer;
      LinearLayout moreAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsContainer == null) {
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

      // The child search does not examine rootView itself, so the root is cast instead; a root of
      // another class throws ClassCastException here, after the nine lookups have passed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ActivityLoginContainerOldBackpBinding((RelativeLayout) rootView, bbcode,
          ibMobileDraw, icRedeAtendimento, loginAndMoreAppsContainer, loginOnMainContainer,
          mainContainer, moreAppsContainer, promoImageOnMainContainer, rightSideContainer,
          rootContainer);
    }
    // id still holds the first id not found, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
