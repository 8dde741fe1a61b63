/*
 * Binds the fragment_section_my_account layout, exposing nine child views of a ConstraintLayout
 * root: a card, an eye image, several TextViews and two nested ConstraintLayouts. inflate creates
 * the view tree, and bind resolves every child by id in the same order as the constructor's
 * parameters. A binding is created only when all nine lookups succeed; the first missing view
 * stops the search, and its resource name goes into a NullPointerException. The public final
 * fields then give callers direct access to the views without further lookups.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentSectionMyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field here, it is found by searching the root's descendants, not the root
   * itself.
   */
  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final AppCompatImageView eyeVisibilityImage;

  @NonNull
  public final TextView firstAccountsText;

  @NonNull
  public final ConstraintLayout layoutAccountNumber;

  @NonNull
  public final TextView mainAccountText;

  @NonNull
  public final TextView secondAccountsText;

  @NonNull
  public final ConstraintLayout showAccountContainer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountText;

  /**
   * The constructor is private, so bind is the only path that creates a binding, and bind calls it
   * only after every argument has been found non-null.
   */
  private FragmentSectionMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAccount, @NonNull AppCompatImageView eyeVisibilityImage,
      @NonNull TextView firstAccountsText, @NonNull ConstraintLayout layoutAccountNumber,
      @NonNull TextView mainAccountText, @NonNull TextView secondAccountsText,
      @NonNull ConstraintLayout showAccountContainer, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountText) {
    this.rootView = rootView;
    this.cardAccount = cardAccount;
    this.eyeVisibilityImage = eyeVisibilityImage;
    this.firstAccountsText = firstAccountsText;
    this.layoutAccountNumber = layoutAccountNumber;
    this.mainAccountText = mainAccountText;
    this.secondAccountsText = secondAccountsText;
    this.showAccountContainer = showAccountContainer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountText = tvAccountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching yields the layout root itself; inflate(inflater)
    // passes a null parent, so then the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_section_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionMyAccountBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named below.
    int id;
    missingId: {
      // If cardAccount is missing, id still equals R.id.cardAccount when the block is left, so
      // that name is reported even if later views are also missing.
      id = R.id.cardAccount;
      CardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.eyeVisibilityImage;
      AppCompatImageView eyeVisibilityImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeVisibilityImage == null) {
        break missingId;
      }

      id = R.id.firstAccountsText;
      TextView firstAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (firstAccountsText == null) {
        break missingId;
      }

      id = R.id.layoutAccountNumber;
      ConstraintLayout layoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.mainAccountText;
      TextView mainAccountText = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountText == null) {
        break missingId;
      }

      id = R.id.secondAccountsText;
      TextView secondAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (secondAccountsText == null) {
        break missingId;
      }

      id = R.id.showAccountContainer;
      ConstraintLayout showAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAccountContainer == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountText;
      TextView tvAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentSectionMyAccountBinding((ConstraintLayout) rootView, cardAccount,
          eyeVisibilityImage, firstAccountsText, layoutAccountNumber, mainAccountText,
          secondAccountsText, showAccountContainer, tvAccountNumber, tvAccountText);
    }
    // getResourceName expands the stored id into the package:type/name form, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
