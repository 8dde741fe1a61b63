/*
 * Binds the fragment_device_no_token layout: a LinearLayout root plus eleven required child views,
 * including a button, images, texts, guidelines and two ConstraintLayout containers. Both inflate
 * paths end in bind, which fetches each id in turn. It then either builds the holder, whose fields
 * are fixed once set, or throws naming the first absent id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDeviceNoTokenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the supplied view to that class only when it
   * builds the result.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitNoToken;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout howDescContainer;

  @NonNull
  public final ImageView icBackVerifiedNoToken;

  @NonNull
  public final ImageView imHomeVerifiedNoToken;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipTwoText;

  @NonNull
  public final TextView titleVerifiedNoToken;

  @NonNull
  public final ConstraintLayout toolbarVU;

  @NonNull
  public final TextView txtVu;

  /**
   * Private and unchecked. bind is its only caller and passes views that have already been tested
   * for null, in field declaration order.
   */
  private FragmentDeviceNoTokenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExitNoToken, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout howDescContainer, @NonNull ImageView icBackVerifiedNoToken,
      @NonNull ImageView imHomeVerifiedNoToken, @NonNull Guideline startGuideline,
      @NonNull TextView tipOneText, @NonNull TextView tipTwoText,
      @NonNull TextView titleVerifiedNoToken, @NonNull ConstraintLayout toolbarVU,
      @NonNull TextView txtVu) {
    this.rootView = rootView;
    this.btnExitNoToken = btnExitNoToken;
    this.endGuideline = endGuideline;
    this.howDescContainer = howDescContainer;
    this.icBackVerifiedNoToken = icBackVerifiedNoToken;
    this.imHomeVerifiedNoToken = imHomeVerifiedNoToken;
    this.startGuideline = startGuideline;
    this.tipOneText = tipOneText;
    this.tipTwoText = tipTwoText;
    this.titleVerifiedNoToken = titleVerifiedNoToken;
    this.toolbarVU = toolbarVU;
    this.txtVu = txtVu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and nothing
   * is attached.
   */
  @NonNull
  public static FragmentDeviceNoTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNoTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching, if requested, is done by the addView below. A null parent
    // combined with attachToParent true fails there with NullPointerException, and bind is never
    // reached.
    View root = inflater.inflate(R.layout.fragment_device_no_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null. If both tipOneText and tipTwoText were absent, only the
   * tipOneText id would be reported, because tipTwoText is never fetched.
   */
  @NonNull
  public static FragmentDeviceNoTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnExitNoToken;
      Button btnExitNoToken = ViewBindings.findChildViewById(rootView, id);
      if (btnExitNoToken == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.howDescContainer;
      ConstraintLayout howDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (howDescContainer == null) {
        break missingId;
      }

      // The id is ic_back_verified_noToken while the field is icBackVerifiedNoToken. The same
      // naming split applies to im_home_verified_noToken, title_verified_noToken and txt_vu, so
      // search by the id to find these views.
      id = R.id.ic_back_verified_noToken;
      ImageView icBackVerifiedNoToken = ViewBindings.findChildViewById(rootView, id);
      if (icBackVerifiedNoToken == null) {
        break missingId;
      }

      id = R.id.im_home_verified_noToken;
      ImageView imHomeVerifiedNoToken = ViewBindings.findChildViewById(rootView, id);
      if (imHomeVerifiedNoToken == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tipOneText;
      TextView tipOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipOneText == null) {
        break missingId;
      }

      id = R.id.tipTwoText;
      TextView tipTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoText == null) {
        break missingId;
      }

      id = R.id.title_verified_noToken;
      TextView titleVerifiedNoToken = ViewBindings.findChildViewById(rootView, id);
      if (titleVerifiedNoToken == null) {
        break missingId;
      }

      id = R.id.toolbarVU;
      ConstraintLayout toolbarVU = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVU == null) {
        break missingId;
      }

      id = R.id.txt_vu;
      TextView txtVu = ViewBindings.findChildViewById(rootView, id);
      if (txtVu == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. A root that is not a LinearLayout fails this
      // cast with ClassCastException after all the lookups, not with the missing-view message.
      return new FragmentDeviceNoTokenBinding((LinearLayout) rootView, btnExitNoToken, endGuideline,
          howDescContainer, icBackVerifiedNoToken, imHomeVerifiedNoToken, startGuideline, tipOneText,
          tipTwoText, titleVerifiedNoToken, toolbarVU, txtVu);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
