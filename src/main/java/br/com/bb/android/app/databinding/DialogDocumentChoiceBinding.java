/*
 * Maps the views of the dialog_document_choice layout onto typed fields: two guidelines, a
 * RecyclerView, a title and a divider. Both inflate methods create the layout's root and hand it
 * to bind. bind checks each child in a fixed order and builds the instance only when all of them
 * exist. Afterward, the instance only holds these references.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class DialogDocumentChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endDividerGuideline;

  @NonNull
  public final RecyclerView listDocumentsRecyclerView;

  @NonNull
  public final Guideline startDividerGuideline;

  @NonNull
  public final TextView titleDocumentsText;

  /**
   * Plain View type, so whatever view carries this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  private DialogDocumentChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endDividerGuideline, @NonNull RecyclerView listDocumentsRecyclerView,
      @NonNull Guideline startDividerGuideline, @NonNull TextView titleDocumentsText,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.endDividerGuideline = endDividerGuideline;
    this.listDocumentsRecyclerView = listDocumentsRecyclerView;
    this.startDividerGuideline = startDividerGuideline;
    this.titleDocumentsText = titleDocumentsText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; parent only affects layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_document_choice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Checks run endDividerGuideline, listDocumentsRecyclerView, startDividerGuideline,
    // titleDocumentsText, viewDivider. The first null breaks out, so later ids are never checked.
    missingId: {
      id = R.id.endDividerGuideline;
      Guideline endDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endDividerGuideline == null) {
        break missingId;
      }

      id = R.id.listDocumentsRecyclerView;
      RecyclerView listDocumentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.startDividerGuideline;
      Guideline startDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startDividerGuideline == null) {
        break missingId;
      }

      id = R.id.titleDocumentsText;
      TextView titleDocumentsText = ViewBindings.findChildViewById(rootView, id);
      if (titleDocumentsText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Accepts any view type under this id because the target is a plain View.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException even after
      // every lookup has succeeded.
      return new DialogDocumentChoiceBinding((ConstraintLayout) rootView, endDividerGuideline,
          listDocumentsRecyclerView, startDividerGuideline, titleDocumentsText, viewDivider);
    }
    // id still holds the failed lookup, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
