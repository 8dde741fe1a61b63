/*
 * Wraps the fragment_base_cuit_cuil layout: a ConstraintLayout root holding a Material
 * TextInputLayout, two TextViews, a TextInputFormatted field and a Button. The inflate overloads
 * inflate, optionally attach, and delegate to bind. bind looks up the five children in a fixed
 * order inside a labeled block. It either returns a binding with every view present or throws a
 * NullPointerException naming the first missing id.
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
import br.com.bb.android.app.nativo.core.utils.TextInputFormatted;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBaseCuitCuilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout afipTextIputBase;

  @NonNull
  public final TextView afipVepBaseSubtitle;

  @NonNull
  public final TextView afipVepBaseTitle;

  /**
   * Held as the project's own TextInputFormatted type rather than a plain EditText. A view with
   * this id of another class causes a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextInputFormatted editText;

  @NonNull
  public final Button pagoAfipContinuarBtn;

  private FragmentBaseCuitCuilBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout afipTextIputBase, @NonNull TextView afipVepBaseSubtitle,
      @NonNull TextView afipVepBaseTitle, @NonNull TextInputFormatted editText,
      @NonNull Button pagoAfipContinuarBtn) {
    this.rootView = rootView;
    this.afipTextIputBase = afipTextIputBase;
    this.afipVepBaseSubtitle = afipVepBaseSubtitle;
    this.afipVepBaseTitle = afipVepBaseTitle;
    this.editText = editText;
    this.pagoAfipContinuarBtn = pagoAfipContinuarBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCuitCuilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCuitCuilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root that container's layout params, and attachment happens
    // only through the explicit addView below. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_cuit_cuil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCuitCuilBinding bind(@NonNull View rootView) {
    // Declared before the block so that the shared throw can read the id that was last assigned.
    int id;
    // Every lookup first stores its id and breaks out on null. For example, if afip_vep_base_title
    // is absent, the TextInputLayout and subtitle are found, id holds R.id.afip_vep_base_title,
    // and editText and the button are never searched.
    missingId: {
      id = R.id.afip_text_iput_base;
      TextInputLayout afipTextIputBase = ViewBindings.findChildViewById(rootView, id);
      if (afipTextIputBase == null) {
        break missingId;
      }

      id = R.id.afip_vep_base_subtitle;
      TextView afipVepBaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (afipVepBaseSubtitle == null) {
        break missingId;
      }

      id = R.id.afip_vep_base_title;
      TextView afipVepBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (afipVepBaseTitle == null) {
        break missingId;
      }

      id = R.id.editText;
      // The generic lookup returns whatever type the variable asks for, so the layout must declare
      // this id on a TextInputFormatted view.
      TextInputFormatted editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pagoAfipContinuarBtn;
      Button pagoAfipContinuarBtn = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipContinuarBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBaseCuitCuilBinding((ConstraintLayout) rootView, afipTextIputBase,
          afipVepBaseSubtitle, afipVepBaseTitle, editText, pagoAfipContinuarBtn);
    }
    // Only a break reaches this point, so the message carries the resource name of the first id in
    // lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
