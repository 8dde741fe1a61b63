/*
 * Gives typed access to the views of the fragment_select_favourite_account layout, whose root is a
 * ConstraintLayout. The inflate overloads produce the tree and pass it to bind. bind locates ten
 * required children by id and constructs the binding only when all of them exist. Fields never
 * change after construction, so one binding always refers to one inflated tree.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.utils.NonScrollableListView;

public final class FragmentSelectFavouriteAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout here, so bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVincularTodas;

  @NonNull
  public final TextView detail;

  /**
   * Three fields share the NonScrollableListView class, so bind requires the views under these ids
   * to be of that class; a plain ListView under one of them fails the cast in bind.
   */
  @NonNull
  public final NonScrollableListView listCreditCard;

  @NonNull
  public final NonScrollableListView listDebitCard;

  @NonNull
  public final NonScrollableListView listItems;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vinculacionCreditCard;

  @NonNull
  public final TextView vinculacionDebitCard;

  @NonNull
  public final TextView vinculacionTarjetas;

  /**
   * Called only from bind with views it has already found; the seven TextView parameters share one
   * type, so the argument order in bind must keep the same positions.
   */
  private FragmentSelectFavouriteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVincularTodas, @NonNull TextView detail,
      @NonNull NonScrollableListView listCreditCard,
      @NonNull NonScrollableListView listDebitCard, @NonNull NonScrollableListView listItems,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView vinculacionCreditCard,
      @NonNull TextView vinculacionDebitCard, @NonNull TextView vinculacionTarjetas) {
    this.rootView = rootView;
    this.buttonVincularTodas = buttonVincularTodas;
    this.detail = detail;
    this.listCreditCard = listCreditCard;
    this.listDebitCard = listDebitCard;
    this.listItems = listItems;
    this.subtitle = subtitle;
    this.title = title;
    this.vinculacionCreditCard = vinculacionCreditCard;
    this.vinculacionDebitCard = vinculacionDebitCard;
    this.vinculacionTarjetas = vinculacionTarjetas;
  }

  /**
   * Gives back the ConstraintLayout that bind was given, without widening it to View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's parent-dependent layout attributes are
   * not applied.
   */
  @NonNull
  public static FragmentSelectFavouriteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never left to the inflater; parent only shapes the root's LayoutParams unless
   * attachToParent asks for an explicit addView.
   */
  @NonNull
  public static FragmentSelectFavouriteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_favourite_account, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for each id among the descendants of rootView, not at rootView itself, and either
   * returns a complete binding or throws for the first id that is absent.
   */
  @NonNull
  public static FragmentSelectFavouriteAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.buttonVincularTodas;
      Button buttonVincularTodas = ViewBindings.findChildViewById(rootView, id);
      if (buttonVincularTodas == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Worked case: if list_credit_card is absent, id is left at R.id.list_credit_card, so the
      // exception names it and the seven later ids go unchecked.
      id = R.id.list_credit_card;
      NonScrollableListView listCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (listCreditCard == null) {
        break missingId;
      }

      id = R.id.list_debit_card;
      NonScrollableListView listDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (listDebitCard == null) {
        break missingId;
      }

      id = R.id.listItems;
      NonScrollableListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vinculacion_credit_card;
      TextView vinculacionCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (vinculacionCreditCard == null) {
        break missingId;
      }

      id = R.id.vinculacion_debit_card;
      TextView vinculacionDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (vinculacionDebitCard == null) {
        break missingId;
      }

      id = R.id.vinculacion_tarjetas;
      TextView vinculacionTarjetas = ViewBindings.findChildViewById(rootView, id);
      if (vinculacionTarjetas == null) {
        break missingId;
      }

      // Every lookup has passed by this point; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSelectFavouriteAccountBinding((ConstraintLayout) rootView,
          buttonVincularTodas, detail, listCreditCard, listDebitCard, listItems, subtitle, title,
          vinculacionCreditCard, vinculacionDebitCard, vinculacionTarjetas);
    }
    // Converts the id of the failed lookup, which id still holds, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
