/*
 * Binds the fragment_home_content layout, a ConstraintLayout root holding six FrameLayout children
 * looked up by id. The root is exposed twice, through getRoot and as frameToReplace, both the same
 * object. Both inflate overloads inflate the layout detached and hand its root to bind, which
 * checks the six ids in order and throws naming the first one not found.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six FrameLayout fields are non-null because the constructor is reached only after every
   * lookup succeeds.
   */
  @NonNull
  public final FrameLayout fragmentAcousticinfo;

  @NonNull
  public final FrameLayout fragmentMyAccount;

  @NonNull
  public final FrameLayout fragmentMyActions;

  @NonNull
  public final FrameLayout fragmentMyBenefits;

  @NonNull
  public final FrameLayout fragmentMyCards;

  @NonNull
  public final FrameLayout fragmentMyServices;

  /**
   * Not looked up by id: bind assigns the root itself, so this always equals rootView.
   */
  @NonNull
  public final ConstraintLayout frameToReplace;

  private FragmentHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentAcousticinfo, @NonNull FrameLayout fragmentMyAccount,
      @NonNull FrameLayout fragmentMyActions, @NonNull FrameLayout fragmentMyBenefits,
      @NonNull FrameLayout fragmentMyCards, @NonNull FrameLayout fragmentMyServices,
      @NonNull ConstraintLayout frameToReplace) {
    this.rootView = rootView;
    this.fragmentAcousticinfo = fragmentAcousticinfo;
    this.fragmentMyAccount = fragmentMyAccount;
    this.fragmentMyActions = fragmentMyActions;
    this.fragmentMyBenefits = fragmentMyBenefits;
    this.fragmentMyCards = fragmentMyCards;
    this.fragmentMyServices = fragmentMyServices;
    this.frameToReplace = frameToReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToParent is passed as false; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting: if fragmentMyCards and fragmentMyServices are both missing,
      // fragmentMyCards is named and fragmentMyServices is never searched.
      id = R.id.fragmentAcousticinfo;
      FrameLayout fragmentAcousticinfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcousticinfo == null) {
        break missingId;
      }

      id = R.id.fragmentMyAccount;
      FrameLayout fragmentMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAccount == null) {
        break missingId;
      }

      id = R.id.fragmentMyActions;
      FrameLayout fragmentMyActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyActions == null) {
        break missingId;
      }

      id = R.id.fragmentMyBenefits;
      FrameLayout fragmentMyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBenefits == null) {
        break missingId;
      }

      id = R.id.fragmentMyCards;
      FrameLayout fragmentMyCards = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCards == null) {
        break missingId;
      }

      id = R.id.fragmentMyServices;
      FrameLayout fragmentMyServices = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyServices == null) {
        break missingId;
      }

      // frameToReplace needs no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      ConstraintLayout frameToReplace = (ConstraintLayout) rootView;

      return new FragmentHomeContentBinding((ConstraintLayout) rootView, fragmentAcousticinfo,
          fragmentMyAccount, fragmentMyActions, fragmentMyBenefits, fragmentMyCards,
          fragmentMyServices, frameToReplace);
    }
    // Reached only via a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
