/*
 * Binds the tooltip_scratch_and_win layout: a background layout, a title and description, two
 * images and a centre Guideline, under a ConstraintLayout root. inflate creates the tree and hands
 * it to bind. bind resolves six child ids in order and returns a holder of final references, or
 * throws naming the first id it could not find.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class TooltipScratchAndWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView descripcionScratchAndWin;

  /**
   * A Guideline is a ConstraintLayout helper view. It is bound like any other child, so bind fails
   * if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView rightChevronScratchAndWinImg;

  @NonNull
  public final ImageView scratchAndWinImg;

  @NonNull
  public final TextView titleScratchAndWin;

  private TooltipScratchAndWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView descripcionScratchAndWin,
      @NonNull Guideline guidelineCenter, @NonNull ImageView rightChevronScratchAndWinImg,
      @NonNull ImageView scratchAndWinImg, @NonNull TextView titleScratchAndWin) {
    this.rootView = rootView;
    this.bg = bg;
    this.descripcionScratchAndWin = descripcionScratchAndWin;
    this.guidelineCenter = guidelineCenter;
    this.rightChevronScratchAndWinImg = rightChevronScratchAndWinImg;
    this.scratchAndWinImg = scratchAndWinImg;
    this.titleScratchAndWin = titleScratchAndWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipScratchAndWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipScratchAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The attach flag is applied on the
    // following lines, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_scratch_and_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after the root has been added to parent, when attaching was
    // requested.
    return bind(root);
  }

  @NonNull
  public static TooltipScratchAndWinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // The order is bg, description, guideline, chevron, image, title. If only the chevron is
    // missing, the first three lookups pass and the error names right_chevron_scratch_and_win_img.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.descripcion_scratch_and_win;
      TextView descripcionScratchAndWin = ViewBindings.findChildViewById(rootView, id);
      if (descripcionScratchAndWin == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.right_chevron_scratch_and_win_img;
      ImageView rightChevronScratchAndWinImg = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronScratchAndWinImg == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_img;
      ImageView scratchAndWinImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinImg == null) {
        break missingId;
      }

      id = R.id.title_scratch_and_win;
      TextView titleScratchAndWin = ViewBindings.findChildViewById(rootView, id);
      if (titleScratchAndWin == null) {
        break missingId;
      }

      // This is reached only when all six lookups return views. The root must itself be a
      // ConstraintLayout for the cast.
      return new TooltipScratchAndWinBinding((ConstraintLayout) rootView, bg,
          descripcionScratchAndWin, guidelineCenter, rightChevronScratchAndWinImg,
          scratchAndWinImg, titleScratchAndWin);
    }
    // This resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
