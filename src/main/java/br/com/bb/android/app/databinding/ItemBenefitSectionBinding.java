/*
 * Binds the item_benefit_section layout, whose root is a CardView, to its background image. bind
 * needs exactly one child lookup, benefitBackgroundImage, and container is the root itself, cast
 * after that lookup succeeds.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemBenefitSectionBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView benefitBackgroundImage;

  /**
   * Same CardView object as rootView, so changes through either reference affect the one root
   * view.
   */
  @NonNull
  public final CardView container;

  private ItemBenefitSectionBinding(@NonNull CardView rootView,
      @NonNull ImageView benefitBackgroundImage, @NonNull CardView container) {
    this.rootView = rootView;
    this.benefitBackgroundImage = benefitBackgroundImage;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only on request, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_benefit_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      id = R.id.benefitBackgroundImage;
      ImageView benefitBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitBackgroundImage == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that lacks the image fails with the
      // missing-view message before a wrong root type can raise ClassCastException.
      CardView container = (CardView) rootView;

      return new ItemBenefitSectionBinding((CardView) rootView, benefitBackgroundImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
