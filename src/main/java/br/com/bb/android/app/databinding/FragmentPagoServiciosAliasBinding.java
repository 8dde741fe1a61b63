/*
 * Binds fragment_pago_servicios_alias, a ConstraintLayout root holding a continue Button, a
 * Material TextInputLayout and TextInputEditText, and four TextViews, one of them named
 * noAsignarAliasTxtBtn. inflate builds the tree and passes it to bind; bind resolves the seven
 * children one by one in declaration order and throws NullPointerException naming the first one
 * absent, so no instance exists with a missing view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPagoServiciosAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aliasContinuarBtn;

  @NonNull
  public final TextInputEditText aliasEditText;

  @NonNull
  public final TextInputLayout aliasIputBase;

  @NonNull
  public final TextView aliasSubtitle;

  @NonNull
  public final TextView aliasTitle;

  @NonNull
  public final TextView aliasTxt;

  @NonNull
  public final TextView noAsignarAliasTxtBtn;

  private FragmentPagoServiciosAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aliasContinuarBtn, @NonNull TextInputEditText aliasEditText,
      @NonNull TextInputLayout aliasIputBase, @NonNull TextView aliasSubtitle,
      @NonNull TextView aliasTitle, @NonNull TextView aliasTxt,
      @NonNull TextView noAsignarAliasTxtBtn) {
    this.rootView = rootView;
    this.aliasContinuarBtn = aliasContinuarBtn;
    this.aliasEditText = aliasEditText;
    this.aliasIputBase = aliasIputBase;
    this.aliasSubtitle = aliasSubtitle;
    this.aliasTitle = aliasTitle;
    this.aliasTxt = aliasTxt;
    this.noAsignarAliasTxtBtn = noAsignarAliasTxtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagoServiciosAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoServiciosAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only lets the inflater build suitable layout params, and
    // the explicit addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pago_servicios_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoServiciosAliasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves it on the failing one;
    // for example, if aliasIputBase is missing the message names it and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.aliasContinuarBtn;
      Button aliasContinuarBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliasContinuarBtn == null) {
        break missingId;
      }

      id = R.id.aliasEditText;
      // findChildViewById searches the whole tree beneath the root, so nested views are found too,
      // not just direct children.
      TextInputEditText aliasEditText = ViewBindings.findChildViewById(rootView, id);
      if (aliasEditText == null) {
        break missingId;
      }

      id = R.id.aliasIputBase;
      TextInputLayout aliasIputBase = ViewBindings.findChildViewById(rootView, id);
      if (aliasIputBase == null) {
        break missingId;
      }

      id = R.id.aliasSubtitle;
      TextView aliasSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasSubtitle == null) {
        break missingId;
      }

      id = R.id.aliasTitle;
      TextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
        break missingId;
      }

      id = R.id.aliasTxt;
      TextView aliasTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliasTxt == null) {
        break missingId;
      }

      id = R.id.noAsignarAliasTxtBtn;
      TextView noAsignarAliasTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAsignarAliasTxtBtn == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentPagoServiciosAliasBinding((ConstraintLayout) rootView, aliasContinuarBtn,
          aliasEditText, aliasIputBase, aliasSubtitle, aliasTitle, aliasTxt, noAsignarAliasTxtBtn);
    }
    // getResourceName converts the numeric ID left in id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
