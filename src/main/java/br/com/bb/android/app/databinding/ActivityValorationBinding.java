/*
 * Wraps the activity_valoration layout. inflate builds the tree and passes it to bind, which finds
 * the single FragmentContainerView by id and pairs it with the FrameLayout root, throwing with the
 * id's resource name if it is missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityValorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerInapp;

  private ActivityValorationBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerInapp) {
    this.rootView = rootView;
    this.fragmentContainerInapp = fragmentContainerInapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   * The inflater itself is told not to attach, so the root is attached only once.
   */
  @NonNull
  public static ActivityValorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValorationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // There is only one lookup, so a break here always means fragment_container_inapp was absent.
    missingId: {
      id = R.id.fragment_container_inapp;
      FragmentContainerView fragmentContainerInapp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerInapp == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ActivityValorationBinding((FrameLayout) rootView, fragmentContainerInapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
