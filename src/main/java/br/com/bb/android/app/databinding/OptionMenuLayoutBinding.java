/*
 * Gives typed access to the views of option_menu_layout, whose root is a ScrollView. inflate
 * creates the tree and hands it to bind. bind resolves seven child IDs in sequence, then either
 * builds the binding or throws a NullPointerException naming the first ID it could not find. The
 * binding only holds references to views that already exist.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class OptionMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnTutorial;

  @NonNull
  public final RelativeLayout configSmartphoneContent;

  @NonNull
  public final TextView errorTvView;

  @NonNull
  public final LinearLayout layoutPush;

  @NonNull
  public final TextView push;

  @NonNull
  public final ProgressBar pushProgressBar;

  @NonNull
  public final Switch switchPush;

  private OptionMenuLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnTutorial,
      @NonNull RelativeLayout configSmartphoneContent, @NonNull TextView errorTvView,
      @NonNull LinearLayout layoutPush, @NonNull TextView push,
      @NonNull ProgressBar pushProgressBar, @NonNull Switch switchPush) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.configSmartphoneContent = configSmartphoneContent;
    this.errorTvView = errorTvView;
    this.layoutPush = layoutPush;
    this.push = push;
    this.pushProgressBar = pushProgressBar;
    this.switchPush = switchPush;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens on the next lines, so bind receives
    // the inflated ScrollView and not the parent.
    View root = inflater.inflate(R.layout.option_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed; a break leaves id set to the lookup that failed.
    missingId: {
      id = R.id.btnTutorial;
      LinearLayout btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.config_smartphone_content;
      RelativeLayout configSmartphoneContent = ViewBindings.findChildViewById(rootView, id);
      if (configSmartphoneContent == null) {
        break missingId;
      }

      id = R.id.error_tv_view;
      TextView errorTvView = ViewBindings.findChildViewById(rootView, id);
      if (errorTvView == null) {
        break missingId;
      }

      id = R.id.layout_push;
      LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.push;
      TextView push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.push_progress_bar;
      ProgressBar pushProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pushProgressBar == null) {
        break missingId;
      }

      id = R.id.switch_push;
      Switch switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; on any other root it fails with
      // ClassCastException, even after all seven children were found.
      return new OptionMenuLayoutBinding((ScrollView) rootView, btnTutorial, configSmartphoneContent,
          errorTvView, layoutPush, push, pushProgressBar, switchPush);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // for example, it names push_progress_bar when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
