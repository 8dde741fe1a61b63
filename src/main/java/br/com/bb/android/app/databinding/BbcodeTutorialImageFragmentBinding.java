/*
 * Binds the bbcode_tutorial_image_fragment layout, giving typed access to one ImageView under a
 * RelativeLayout root. inflate delegates to bind, which requires a view with id
 * bbcode_tutorial_image and otherwise throws a NullPointerException naming it. Only on success is
 * the root cast and the binding built.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeTutorialImageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only view the binding requires; the root is reached only through getRoot.
   */
  @NonNull
  public final ImageView bbcodeTutorialImage;

  private BbcodeTutorialImageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bbcodeTutorialImage) {
    this.rootView = rootView;
    this.bbcodeTutorialImage = bbcodeTutorialImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeTutorialImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeTutorialImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params here; adding the view to it is a separate step.
    View root = inflater.inflate(R.layout.bbcode_tutorial_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeTutorialImageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bbcode_tutorial_image;
      ImageView bbcodeTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeTutorialImage == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing image is reported before a wrong root type.
      return new BbcodeTutorialImageFragmentBinding((RelativeLayout) rootView, bbcodeTutorialImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
