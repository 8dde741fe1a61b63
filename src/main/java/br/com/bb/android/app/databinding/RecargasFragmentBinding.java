/*
 * Binds the views of the recargas_fragment layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id and throws if any is absent, so a binding object
 * exists only when every field was found. The root ConstraintLayout is held twice: privately as
 * rootView for getRoot, and publicly as recargas.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class RecargasFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed through the recargas field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton celularImageButton;

  @NonNull
  public final TextView celularTextView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView headerMessageRecargas;

  @NonNull
  public final ImageButton otrasRecargasImgB;

  @NonNull
  public final TextView otrasRecargasTextView;

  @NonNull
  public final ConstraintLayout recargas;

  @NonNull
  public final ImageButton subeImageButton;

  @NonNull
  public final TextView subeTextView;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private RecargasFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton celularImageButton, @NonNull TextView celularTextView,
      @NonNull Guideline guideline4, @NonNull TextView headerMessageRecargas,
      @NonNull ImageButton otrasRecargasImgB, @NonNull TextView otrasRecargasTextView,
      @NonNull ConstraintLayout recargas, @NonNull ImageButton subeImageButton,
      @NonNull TextView subeTextView) {
    this.rootView = rootView;
    this.celularImageButton = celularImageButton;
    this.celularTextView = celularTextView;
    this.guideline4 = guideline4;
    this.headerMessageRecargas = headerMessageRecargas;
    this.otrasRecargasImgB = otrasRecargasImgB;
    this.otrasRecargasTextView = otrasRecargasTextView;
    this.recargas = recargas;
    this.subeImageButton = subeImageButton;
    this.subeTextView = subeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecargasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecargasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. With true, inflate would return the parent
    // rather than the new view, and bind would then search and cast the wrong view. The parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.recargas_fragment, parent, false);
    // Attaching afterwards with addView gives the same tree while root keeps pointing at the
    // inflated view. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecargasFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // set to the first missing view. For example, with celularImageButton present and
    // celularTextView absent, id holds R.id.celularTextView and the checks after it never run.
    missingId: {
      id = R.id.celularImageButton;
      ImageButton celularImageButton = ViewBindings.findChildViewById(rootView, id);
      if (celularImageButton == null) {
        break missingId;
      }

      id = R.id.celularTextView;
      TextView celularTextView = ViewBindings.findChildViewById(rootView, id);
      if (celularTextView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.headerMessageRecargas;
      TextView headerMessageRecargas = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageRecargas == null) {
        break missingId;
      }

      id = R.id.otras_recargasImgB;
      ImageButton otrasRecargasImgB = ViewBindings.findChildViewById(rootView, id);
      if (otrasRecargasImgB == null) {
        break missingId;
      }

      id = R.id.otras_recargasTextView;
      TextView otrasRecargasTextView = ViewBindings.findChildViewById(rootView, id);
      if (otrasRecargasTextView == null) {
        break missingId;
      }

      // The root itself is used here rather than looked up, because findChildViewById searches
      // only the root's descendants. The cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout recargas = (ConstraintLayout) rootView;

      id = R.id.subeImageButton;
      ImageButton subeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (subeImageButton == null) {
        break missingId;
      }

      id = R.id.subeTextView;
      TextView subeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subeTextView == null) {
        break missingId;
      }

      return new RecargasFragmentBinding((ConstraintLayout) rootView, celularImageButton,
          celularTextView, guideline4, headerMessageRecargas, otrasRecargasImgB,
          otrasRecargasTextView, recargas, subeImageButton, subeTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
