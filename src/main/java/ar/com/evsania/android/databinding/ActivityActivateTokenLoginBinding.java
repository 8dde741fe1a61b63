/*
 * Gives code that shows the activity_activate_token_login layout typed access to its child views,
 * one final field per widget instead of a lookup by id. Instances come only from bind. bind can be
 * called on an already inflated tree, or reached through either inflate overload, which inflates
 * the layout and passes its root on. bind resolves twelve children in a fixed order and either
 * returns an object with every field set or throws naming the first id it did not find. No field
 * changes after construction.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityActivateTokenLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout dniContainer;

  @NonNull
  public final AppCompatEditText documentEditText;

  @NonNull
  public final TextInputLayout documentLayout;

  @NonNull
  public final BPSpinner documentTypeSpinner;

  @NonNull
  public final ImageView documentTypeSpinnerArrow;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView forgotUserTitle;

  @NonNull
  public final BPPasswordEditText2 passEditText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private ActivityActivateTokenLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextView desc, @NonNull LinearLayout dniContainer,
      @NonNull AppCompatEditText documentEditText, @NonNull TextInputLayout documentLayout,
      @NonNull BPSpinner documentTypeSpinner, @NonNull ImageView documentTypeSpinnerArrow,
      @NonNull Guideline endGuideline, @NonNull TextView forgotUserTitle,
      @NonNull BPPasswordEditText2 passEditText, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.desc = desc;
    this.dniContainer = dniContainer;
    this.documentEditText = documentEditText;
    this.documentLayout = documentLayout;
    this.documentTypeSpinner = documentTypeSpinner;
    this.documentTypeSpinnerArrow = documentTypeSpinnerArrow;
    this.endGuideline = endGuideline;
    this.forgotUserTitle = forgotUserTitle;
    this.passEditText = passEditText;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no LayoutParams built for them;
    // use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. parent only shapes the root's LayoutParams
    // here, and attaching is done by hand below so that it happens before bind.
    View root = inflater.inflate(R.layout.activity_activate_token_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException. Because the view is added first, a later failure in bind leaves root
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id holding exactly the view that was
    // missing. Example: with both desc and title absent, the block stops at desc, the second
    // lookup, and title is never searched.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById looks only below rootView, so the root itself never matches. The result
      // is cast to Button on assignment, so a view with this id of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dniContainer;
      LinearLayout dniContainer = ViewBindings.findChildViewById(rootView, id);
      if (dniContainer == null) {
        break missingId;
      }

      id = R.id.documentEditText;
      AppCompatEditText documentEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentEditText == null) {
        break missingId;
      }

      id = R.id.documentLayout;
      TextInputLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      BPSpinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinnerArrow;
      ImageView documentTypeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.forgotUserTitle;
      TextView forgotUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserTitle == null) {
        break missingId;
      }

      id = R.id.passEditText;
      BPPasswordEditText2 passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast also requires the layout's
      // root to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityActivateTokenLoginBinding((ConstraintLayout) rootView, btnContinue, desc,
          dniContainer, documentEditText, documentLayout, documentTypeSpinner,
          documentTypeSpinnerArrow, endGuideline, forgotUserTitle, passEditText, startGuideline,
          title);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "ar.com.evsania.android:id/passEditText". It throws Resources.NotFoundException if id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break gets here, because the block ends in a return. The label and the String above
    // can share the name missingId because Java keeps labels apart from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
