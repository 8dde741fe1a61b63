/*
 * Binds the activity_contact_list layout, rooted in a RelativeLayout, to a label, a RecyclerView,
 * a search EditText and its LinearLayout bar. inflate creates the tree, and bind finds the
 * children by ID in order, failing on the first one that is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelContactos;

  /**
   * Not a separate view: bind sets it to the root itself, so rlContacts and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContacts;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searcText;

  @NonNull
  public final LinearLayout searchBar;

  private ActivityContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelContactos, @NonNull RelativeLayout rlContacts,
      @NonNull RecyclerView rv, @NonNull EditText searcText, @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.labelContactos = labelContactos;
    this.rlContacts = rlContacts;
    this.rv = rv;
    this.searcText = searcText;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToParent is false here; parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_contactos;
      TextView labelContactos = ViewBindings.findChildViewById(rootView, id);
      if (labelContactos == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check and leaves id
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContacts = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The resource searc_text maps to the field searcText. If it is missing, id stays
      // R.id.searc_text and the message below names it.
      id = R.id.searc_text;
      EditText searcText = ViewBindings.findChildViewById(rootView, id);
      if (searcText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityContactListBinding((RelativeLayout) rootView, labelContactos, rlContacts,
          rv, searcText, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
