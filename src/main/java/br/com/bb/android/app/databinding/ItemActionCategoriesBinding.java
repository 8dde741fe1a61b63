/*
 * Binds the item_action_categories layout, a ConstraintLayout root holding an ImageButton and a
 * TextView. inflate creates the root, then bind finds both children by id and builds the instance.
 * If either child is missing, bind throws a NullPointerException that names the missing id instead
 * of returning a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemActionCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton categoryButton;

  @NonNull
  public final TextView pagoServicioTxt;

  private ItemActionCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton categoryButton, @NonNull TextView pagoServicioTxt) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.pagoServicioTxt = pagoServicioTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; addView attaches it
    // afterwards only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_action_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionCategoriesBinding bind(@NonNull View rootView) {
    // id holds whichever of the two ids was searched last; if categoryButton is missing,
    // pagoServicioTxt is never looked up and the message names categoryButton.
    int id;
    missingId: {
      id = R.id.categoryButton;
      ImageButton categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.pagoServicioTxt;
      TextView pagoServicioTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoServicioTxt == null) {
        break missingId;
      }

      return new ItemActionCategoriesBinding((ConstraintLayout) rootView, categoryButton,
          pagoServicioTxt);
    }
    // Reached only via a break, so id is always set to the failing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
