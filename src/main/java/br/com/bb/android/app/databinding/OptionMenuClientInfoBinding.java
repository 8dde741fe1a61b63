/*
 * Binds the views of the option_menu_client_info layout to typed, final fields so callers do not
 * repeat view lookups. Both inflate overloads build the view tree and then pass its root to bind.
 * bind looks up eleven child IDs in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID. The root must be a RelativeLayout, and it is stored
 * both as the private root and as the public userViewContainer field. After binding, callers read
 * the fields, and getRoot hands the top view to whatever hosts it.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.components.BBCircleImageView;

public final class OptionMenuClientInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnFolder;

  @NonNull
  public final TextView btnSalvar;

  @NonNull
  public final Button btnSalvarSmartphone;

  @NonNull
  public final View clientOptionsSeparator;

  @NonNull
  public final EditText etClientName;

  @NonNull
  public final BBCircleImageView ivCircleImage;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout optionProgressBar;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final RelativeLayout userViewContainer;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private OptionMenuClientInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnFolder, @NonNull TextView btnSalvar,
      @NonNull Button btnSalvarSmartphone, @NonNull View clientOptionsSeparator,
      @NonNull EditText etClientName, @NonNull BBCircleImageView ivCircleImage,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout optionProgressBar,
      @NonNull RelativeLayout rlButtons, @NonNull TextView tvClientName,
      @NonNull RelativeLayout userViewContainer) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnFolder = btnFolder;
    this.btnSalvar = btnSalvar;
    this.btnSalvarSmartphone = btnSalvarSmartphone;
    this.clientOptionsSeparator = clientOptionsSeparator;
    this.etClientName = etClientName;
    this.ivCircleImage = ivCircleImage;
    this.llUserInfo = llUserInfo;
    this.optionProgressBar = optionProgressBar;
    this.rlButtons = rlButtons;
    this.tvClientName = tvClientName;
    this.userViewContainer = userViewContainer;
  }

  /**
   * Returns the exact view that bind received, typed as RelativeLayout because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params have nothing to resolve against,
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies layout params; when
    // attaching during inflation, LayoutInflater would return the parent rather than the inflated
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.option_menu_client_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuClientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the single throw after the block can report it.
    missingId: {
      id = R.id.btn_camera;
      // findChildViewById searches the root's descendants, and a null result sends control to the
      // throw.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_folder;
      ImageView btnFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnFolder == null) {
        break missingId;
      }

      id = R.id.btn_salvar;
      TextView btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.btn_salvar_smartphone;
      Button btnSalvarSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvarSmartphone == null) {
        break missingId;
      }

      id = R.id.client_options_separator;
      View clientOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (clientOptionsSeparator == null) {
        break missingId;
      }

      id = R.id.et_client_name;
      EditText etClientName = ViewBindings.findChildViewById(rootView, id);
      if (etClientName == null) {
        break missingId;
      }

      id = R.id.iv_circle_image;
      BBCircleImageView ivCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleImage == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.option_progress_bar;
      LinearLayout optionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (optionProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // No lookup is done for userViewContainer, because it is the root itself; if the layout's
      // top element is not a RelativeLayout, this cast throws ClassCastException even when every
      // child was found.
      RelativeLayout userViewContainer = (RelativeLayout) rootView;

      return new OptionMenuClientInfoBinding((RelativeLayout) rootView, btnCamera, btnFolder,
          btnSalvar, btnSalvarSmartphone, clientOptionsSeparator, etClientName, ivCircleImage,
          llUserInfo, optionProgressBar, rlButtons, tvClientName, userViewContainer);
    }
    // Reached only through a break; for example, if btn_camera exists but btn_folder does not, id
    // is btn_folder, the message names it, and the nine later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
