/*
 * Binds the bbcode_second_step layout to typed fields: a RelativeLayout root plus two
 * LinearLayouts, a ListView and two buttons. It matches the first-step binding but also requires
 * button_recadastrar, looked up between button_know_how and buttons_bbcode. inflate delegates to
 * bind, which casts the root, checks the five views in order, and builds the binding only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeSecondStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root again; bind casts the same view for this field and for rootView.
   */
  @NonNull
  public final RelativeLayout bbAppsContainer;

  @NonNull
  public final LinearLayout bbcodeInstructionsLayout;

  @NonNull
  public final ListView bbcodeListView;

  @NonNull
  public final Button buttonKnowHow;

  @NonNull
  public final Button buttonRecadastrar;

  @NonNull
  public final LinearLayout buttonsBbcode;

  /**
   * Private, so only bind builds an instance and every field is non-null.
   */
  private BbcodeSecondStepBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull LinearLayout bbcodeInstructionsLayout,
      @NonNull ListView bbcodeListView, @NonNull Button buttonKnowHow,
      @NonNull Button buttonRecadastrar, @NonNull LinearLayout buttonsBbcode) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.bbcodeInstructionsLayout = bbcodeInstructionsLayout;
    this.bbcodeListView = bbcodeListView;
    this.buttonKnowHow = buttonKnowHow;
    this.buttonRecadastrar = buttonRecadastrar;
    this.buttonsBbcode = buttonsBbcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached, and its layout attributes get no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeSecondStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first makes a root that is not a RelativeLayout fail with ClassCastException
      // before any view is looked up.
      RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

      id = R.id.bbcode_instructions_layout;
      LinearLayout bbcodeInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.bbcode_list_view;
      ListView bbcodeListView = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeListView == null) {
        break missingId;
      }

      id = R.id.button_know_how;
      Button buttonKnowHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnowHow == null) {
        break missingId;
      }

      // Example: a layout that is otherwise complete but lacks button_recadastrar breaks here, and
      // the message names that id; buttons_bbcode is then never checked.
      id = R.id.button_recadastrar;
      Button buttonRecadastrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecadastrar == null) {
        break missingId;
      }

      id = R.id.buttons_bbcode;
      LinearLayout buttonsBbcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBbcode == null) {
        break missingId;
      }

      return new BbcodeSecondStepBinding((RelativeLayout) rootView, bbAppsContainer,
          bbcodeInstructionsLayout, bbcodeListView, buttonKnowHow, buttonRecadastrar,
          buttonsBbcode);
    }
    // Maps the id left by the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
