/*
 * Wraps the bbcode_camera_container layout. inflate builds the tree and hands it to bind, which
 * finds a TextView, a Button and a LinearLayout container by id and keeps them with the
 * RelativeLayout root. Binding stops at the first absent view and throws NullPointerException with
 * that id's resource name, so a constructed instance always has all three fields set.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeCameraContainerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the three public views are looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bbCodeCamera;

  @NonNull
  public final Button bbCodeCameraConfig;

  @NonNull
  public final LinearLayout cameraContainer;

  private BbcodeCameraContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bbCodeCamera, @NonNull Button bbCodeCameraConfig,
      @NonNull LinearLayout cameraContainer) {
    this.rootView = rootView;
    this.bbCodeCamera = bbCodeCamera;
    this.bbCodeCameraConfig = bbCodeCameraConfig;
    this.cameraContainer = cameraContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeCameraContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called. The
   * inflater only uses parent for layout params.
   */
  @NonNull
  public static BbcodeCameraContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_camera_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeCameraContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in it. With
    // bb_code_camera_config and cameraContainer both missing, the message names
    // bb_code_camera_config.
    missingId: {
      id = R.id.bb_code_camera;
      TextView bbCodeCamera = ViewBindings.findChildViewById(rootView, id);
      if (bbCodeCamera == null) {
        break missingId;
      }

      id = R.id.bb_code_camera_config;
      Button bbCodeCameraConfig = ViewBindings.findChildViewById(rootView, id);
      if (bbCodeCameraConfig == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      LinearLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only after all three children are found.
      return new BbcodeCameraContainerBinding((RelativeLayout) rootView, bbCodeCamera,
          bbCodeCameraConfig, cameraContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
