/*
 * Binds the item_document_choice layout, a CardView root holding an image and a title. bind looks
 * up choiceDocumentImage, takes the root itself as container, then looks up titleDocumentText,
 * throwing with the resource name of the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemDocumentChoiceBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView choiceDocumentImage;

  /**
   * Same CardView as rootView, produced by casting the root rather than by a child lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView titleDocumentText;

  private ItemDocumentChoiceBinding(@NonNull CardView rootView,
      @NonNull ImageView choiceDocumentImage, @NonNull CardView container,
      @NonNull TextView titleDocumentText) {
    this.rootView = rootView;
    this.choiceDocumentImage = choiceDocumentImage;
    this.container = container;
    this.titleDocumentText = titleDocumentText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching happens below when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      id = R.id.choiceDocumentImage;
      ImageView choiceDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (choiceDocumentImage == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a CardView but has the image
      // fails with ClassCastException before titleDocumentText is checked.
      CardView container = (CardView) rootView;

      id = R.id.titleDocumentText;
      TextView titleDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (titleDocumentText == null) {
        break missingId;
      }

      return new ItemDocumentChoiceBinding((CardView) rootView, choiceDocumentImage, container,
          titleDocumentText);
    }
    // Reached only through a break, so id holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
