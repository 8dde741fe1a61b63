/*
 * Binds old_activity_login_container: a LinearLayout root holding two LinearLayouts, mainContainer
 * and rightSideContainer. inflate builds the tree and hands the root to bind, which looks up
 * mainContainer, then rightSideContainer, and throws naming the first one absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class OldActivityLoginContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id below the root, not the root itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout rightSideContainer;

  private OldActivityLoginContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout rightSideContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.rightSideContainer = rightSideContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldActivityLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldActivityLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so inflate returns the layout root for bind. Attaching happens by
    // hand only when requested.
    View root = inflater.inflate(R.layout.old_activity_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldActivityLoginContainerBinding bind(@NonNull View rootView) {
    int id;
    // If mainContainer is missing, the block exits before rightSideContainer is looked up, so id
    // still holds mainContainer's id for the message.
    missingId: {
      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rightSideContainer;
      LinearLayout rightSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new OldActivityLoginContainerBinding((LinearLayout) rootView, mainContainer,
          rightSideContainer);
    }
    // getResourceName gives the readable package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
