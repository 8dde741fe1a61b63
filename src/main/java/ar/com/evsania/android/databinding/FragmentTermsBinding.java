/*
 * Binds fragment_terms: a ConstraintLayout root with a Button, an ImageView, a NestedScrollView
 * and two TextViews. inflate creates the tree, attaches it by hand when asked, and passes the root
 * to bind. bind checks btnOk, imgLogo, scrollTerms, tvTerms and tvTitle in that order, stopping at
 * the first one not found. A returned binding holds all five views.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgLogo;

  /**
   * scrollTerms and tvTerms are bound independently; bind checks only that each exists under the
   * root, not that tvTerms sits inside scrollTerms.
   */
  @NonNull
  public final NestedScrollView scrollTerms;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgLogo, @NonNull NestedScrollView scrollTerms, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgLogo = imgLogo;
    this.scrollTerms = scrollTerms;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the assignment, so a view with this ID that
      // is not a NestedScrollView throws ClassCastException here rather than taking the
      // missing-view path.
      id = R.id.scrollTerms;
      NestedScrollView scrollTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollTerms == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Last lookup; if only tvTitle is absent, every earlier view was found and the message names
      // tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTermsBinding((ConstraintLayout) rootView, btnOk, imgLogo, scrollTerms,
          tvTerms, tvTitle);
    }
    // The message names the first ID in lookup order that was missing, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
