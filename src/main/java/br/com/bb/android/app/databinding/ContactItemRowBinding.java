/*
 * Binds the contact_item_row layout: its RelativeLayout root and eight named views. Those are two
 * TextViews, a status ImageView and five RelativeLayouts, one of which is the root itself stored
 * as mainLayout. inflate builds the layout and delegates to bind. bind resolves each child id in
 * order and throws a NullPointerException naming the first one it cannot find, so every public
 * field of a returned binding is non-null.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ContactItemRowBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientNameTextView;

  @NonNull
  public final RelativeLayout clienteNameRL;

  @NonNull
  public final ImageView contactStatus;

  @NonNull
  public final RelativeLayout item;

  /**
   * Not an id lookup: bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout phoneNumberRL;

  @NonNull
  public final TextView phoneNumberTextView;

  /**
   * A RelativeLayout container; the row's ImageView is contactStatus.
   */
  @NonNull
  public final RelativeLayout statusIcon;

  /**
   * Private, so only bind creates instances, after checking every child for null.
   */
  private ContactItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clientNameTextView, @NonNull RelativeLayout clienteNameRL,
      @NonNull ImageView contactStatus, @NonNull RelativeLayout item,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout phoneNumberRL,
      @NonNull TextView phoneNumberTextView, @NonNull RelativeLayout statusIcon) {
    this.rootView = rootView;
    this.clientNameTextView = clientNameTextView;
    this.clienteNameRL = clienteNameRL;
    this.contactStatus = contactStatus;
    this.item = item;
    this.mainLayout = mainLayout;
    this.phoneNumberRL = phoneNumberRL;
    this.phoneNumberTextView = phoneNumberTextView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is deferred so that bind gets the row's
    // own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if item is absent, id is R.id.item and the phone and status lookups are skipped.
    missingId: {
      id = R.id.clientNameTextView;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      id = R.id.clienteNameRL;
      RelativeLayout clienteNameRL = ViewBindings.findChildViewById(rootView, id);
      if (clienteNameRL == null) {
        break missingId;
      }

      id = R.id.contactStatus;
      ImageView contactStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactStatus == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, between the item and phoneNumberRL steps. A
      // root that is not a RelativeLayout throws ClassCastException here, before the phone and
      // status lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.phoneNumberRL;
      RelativeLayout phoneNumberRL = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRL == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      RelativeLayout statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ContactItemRowBinding((RelativeLayout) rootView, clientNameTextView, clienteNameRL,
          contactStatus, item, mainLayout, phoneNumberRL, phoneNumberTextView, statusIcon);
    }
    // Reached only via break; the resource name of the failed id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
