/*
 * Binds the activity_bbcode_know_how layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the one required child,
 * bbcode_know_how_fragment_container, and wraps the root and that child in a new instance. If the
 * child is absent, bind throws NullPointerException naming the missing ID.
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

public final class ActivityBbcodeKnowHowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbcodeKnowHowFragmentContainer;

  private ActivityBbcodeKnowHowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbcodeKnowHowFragmentContainer) {
    this.rootView = rootView;
    this.bbcodeKnowHowFragmentContainer = bbcodeKnowHowFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbcodeKnowHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbcodeKnowHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root, not parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_bbcode_know_how, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbcodeKnowHowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbcode_know_how_fragment_container;
      LinearLayout bbcodeKnowHowFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeKnowHowFragmentContainer == null) {
        break missingId;
      }

      return new ActivityBbcodeKnowHowBinding((LinearLayout) rootView,
          bbcodeKnowHowFragmentContainer);
    }
    // Reached only through break, so id still holds the lookup that failed and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
