/*
 * Binds the bbcode_know_how layout, giving typed access to its single ViewPager. inflate delegates
 * to bind, which requires a view with id bbcode_pager_tutorial below the root and throws a
 * NullPointerException naming that id when none is found. The root is cast to LinearLayout only
 * when the binding is built.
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
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;

public final class BbcodeKnowHowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root. Unlike the first-step and habilitacao bindings, this binding
   * exposes the root through no public field of its own.
   */
  @NonNull
  public final ViewPager bbcodePagerTutorial;

  private BbcodeKnowHowBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager bbcodePagerTutorial) {
    this.rootView = rootView;
    this.bbcodePagerTutorial = bbcodePagerTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeKnowHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeKnowHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_know_how, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeKnowHowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bbcode_pager_tutorial;
      ViewPager bbcodePagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (bbcodePagerTutorial == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing pager is reported before any
      // ClassCastException for a root that is not a LinearLayout.
      return new BbcodeKnowHowBinding((LinearLayout) rootView, bbcodePagerTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
