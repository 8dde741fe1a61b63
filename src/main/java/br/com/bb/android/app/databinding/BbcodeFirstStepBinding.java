/*
 * Binds the views of the bbcode_first_step layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * casts the root to RelativeLayout, looks up four required views below it by id in a fixed order,
 * and only then calls the private constructor. A binding therefore exists only when every view was
 * found; otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeFirstStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView, so
   * the root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bbAppsContainer;

  @NonNull
  public final LinearLayout bbcodeInstructionsLayout;

  @NonNull
  public final ListView bbcodeListView;

  @NonNull
  public final Button buttonKnowHow;

  @NonNull
  public final LinearLayout buttonsBbcode;

  private BbcodeFirstStepBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbAppsContainer, @NonNull LinearLayout bbcodeInstructionsLayout,
      @NonNull ListView bbcodeListView, @NonNull Button buttonKnowHow,
      @NonNull LinearLayout buttonsBbcode) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.bbcodeInstructionsLayout = bbcodeInstructionsLayout;
    this.bbcodeListView = bbcodeListView;
    this.buttonKnowHow = buttonKnowHow;
    this.buttonsBbcode = buttonsBbcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes get no
   * container to build layout params from.
   */
  @NonNull
  public static BbcodeFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is left to the next step, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bbcode_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeFirstStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout bbAppsContainer = (RelativeLayout) rootView;

      id = R.id.bbcode_instructions_layout;
      LinearLayout bbcodeInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.bbcode_list_view;
      ListView bbcodeListView = ViewBindings.findChildViewById(rootView, id);
      if (bbcodeListView == null) {
        break missingId;
      }

      id = R.id.button_know_how;
      Button buttonKnowHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnowHow == null) {
        break missingId;
      }

      id = R.id.buttons_bbcode;
      LinearLayout buttonsBbcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBbcode == null) {
        break missingId;
      }

      return new BbcodeFirstStepBinding((RelativeLayout) rootView, bbAppsContainer,
          bbcodeInstructionsLayout, bbcodeListView, buttonKnowHow, buttonsBbcode);
    }
    // Turns the id saved before the break into its resource name for the exception text. For
    // example, when button_know_how is absent, the message ends in id/button_know_how.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
