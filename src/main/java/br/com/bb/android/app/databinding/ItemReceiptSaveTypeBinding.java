/*
 * Binds an inflated item_receipt_save_type layout to typed fields: a LinearLayoutCompat root, an
 * ImageView icon, a TextView and a separator View. Both inflate overloads pass the inflated view
 * to bind. bind finds receiptIcon, receiptTxt and separator in that order and constructs the
 * binding only after all three are found. A missing child ends in a NullPointerException naming
 * its id. The root is kept both as the private rootView and as ItemReceiptLayout.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemReceiptSaveTypeBinding implements ViewBinding {
  /**
   * The same object as ItemReceiptLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ItemReceiptLayout;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView receiptTxt;

  @NonNull
  public final View separator;

  private ItemReceiptSaveTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ItemReceiptLayout, @NonNull ImageView receiptIcon,
      @NonNull TextView receiptTxt, @NonNull View separator) {
    this.rootView = rootView;
    this.ItemReceiptLayout = ItemReceiptLayout;
    this.receiptIcon = receiptIcon;
    this.receiptTxt = receiptTxt;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptSaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent is available to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptSaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the root's LayoutParams, and
    // the branch below attaches explicitly.
    View root = inflater.inflate(R.layout.item_receipt_save_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptSaveTypeBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself becomes ItemReceiptLayout; any other root type throws ClassCastException
      // at this cast.
      LinearLayoutCompat ItemReceiptLayout = (LinearLayoutCompat) rootView;

      id = R.id.receiptIcon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.receiptTxt;
      TextView receiptTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiptTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemReceiptSaveTypeBinding((LinearLayoutCompat) rootView, ItemReceiptLayout,
          receiptIcon, receiptTxt, separator);
    }
    // Only a failed lookup reaches this line, so id always holds the absent child's id, such as
    // receiptTxt when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
