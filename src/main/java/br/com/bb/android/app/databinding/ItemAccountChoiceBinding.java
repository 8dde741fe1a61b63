/*
 * Binds the item_account_choice layout: a CardView root holding an ImageView, a ConstraintLayout
 * and three TextViews. inflate creates the root and bind resolves the children in field order
 * before constructing the instance. container is the root itself rather than a looked-up child, so
 * container and getRoot return the same CardView. The first missing child stops bind with a
 * NullPointerException that names its id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemAccountChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView choiceDocumentImage;

  /**
   * Same object as rootView; filled from the root by cast in bind rather than by id.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout layoutAccountNumber;

  @NonNull
  public final TextView mainAccountText;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountText;

  private ItemAccountChoiceBinding(@NonNull CardView rootView,
      @NonNull ImageView choiceDocumentImage, @NonNull CardView container,
      @NonNull ConstraintLayout layoutAccountNumber, @NonNull TextView mainAccountText,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountText) {
    this.rootView = rootView;
    this.choiceDocumentImage = choiceDocumentImage;
    this.container = container;
    this.layoutAccountNumber = layoutAccountNumber;
    this.mainAccountText = mainAccountText;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountText = tvAccountText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself for bind; addView attaches it
    // afterwards only when asked, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChoiceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a null result breaks out with id still set, so the error
    // reports that view. If tvAccountNumber is missing, the message names tvAccountNumber even
    // though the earlier lookups succeeded.
    int id;
    missingId: {
      id = R.id.choiceDocumentImage;
      ImageView choiceDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (choiceDocumentImage == null) {
        break missingId;
      }

      // The root is taken directly as container without a lookup; a root that is not a CardView
      // throws ClassCastException here.
      CardView container = (CardView) rootView;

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

      return new ItemAccountChoiceBinding((CardView) rootView, choiceDocumentImage, container,
          layoutAccountNumber, mainAccountText, tvAccountNumber, tvAccountText);
    }
    // Reached only after a failed lookup, when id is always assigned; the full resource name makes
    // the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
