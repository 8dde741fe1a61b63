/*
 * Holds typed references to the views of lancamentos_futuros_view, whose root is a RelativeLayout.
 * Both inflate overloads turn that layout into a view tree and hand the root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind resolves eight children in a fixed
 * order: a nested RelativeLayout, two ImageViews, a LinearLayout, a ProgressBar and three
 * TextViews. It builds the binding only when every one is found. The fields are final and set once
 * in the private constructor, so a binding always points at the tree it was created from.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class LancamentosFuturosViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeLancamentosFuturosDescription;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final LinearLayout lancFuturosContainer;

  @NonNull
  public final ProgressBar lancFuturosProgressbar;

  @NonNull
  public final TextView tvLancamentosFuturosCifrao;

  @NonNull
  public final TextView tvLancamentosFuturosValue;

  private LancamentosFuturosViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeLancamentosFuturosDescription, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView ivNegative, @NonNull ImageView ivPositive,
      @NonNull LinearLayout lancFuturosContainer, @NonNull ProgressBar lancFuturosProgressbar,
      @NonNull TextView tvLancamentosFuturosCifrao, @NonNull TextView tvLancamentosFuturosValue) {
    this.rootView = rootView;
    this.homeLancamentosFuturosDescription = homeLancamentosFuturosDescription;
    this.iconContainer = iconContainer;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.lancFuturosContainer = lancFuturosContainer;
    this.lancFuturosProgressbar = lancFuturosProgressbar;
    this.tvLancamentosFuturosCifrao = tvLancamentosFuturosCifrao;
    this.tvLancamentosFuturosValue = tvLancamentosFuturosValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LancamentosFuturosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LancamentosFuturosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lancamentos_futuros_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LancamentosFuturosViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are tried in the order the fields are declared, and lookups stop at the first null, so
      // only the earliest missing view is reported. For example, with ivNegative absent, id holds
      // R.id.ivNegative and ivPositive onward are never searched.
      id = R.id.home_lancamentosFuturos_description;
      TextView homeLancamentosFuturosDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeLancamentosFuturosDescription == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivNegative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.ivPositive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.lancFuturosContainer;
      LinearLayout lancFuturosContainer = ViewBindings.findChildViewById(rootView, id);
      if (lancFuturosContainer == null) {
        break missingId;
      }

      id = R.id.lancFuturos_progressbar;
      ProgressBar lancFuturosProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (lancFuturosProgressbar == null) {
        break missingId;
      }

      id = R.id.tvLancamentosFuturosCifrao;
      TextView tvLancamentosFuturosCifrao = ViewBindings.findChildViewById(rootView, id);
      if (tvLancamentosFuturosCifrao == null) {
        break missingId;
      }

      id = R.id.tvLancamentosFuturosValue;
      TextView tvLancamentosFuturosValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLancamentosFuturosValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException, after all eight lookups have succeeded.
      return new LancamentosFuturosViewBinding((RelativeLayout) rootView,
          homeLancamentosFuturosDescription, iconContainer, ivNegative, ivPositive,
          lancFuturosContainer, lancFuturosProgressbar, tvLancamentosFuturosCifrao,
          tvLancamentosFuturosValue);
    }
    // Reached only through a break; id holds the resource id of the lookup that failed, converted
    // here to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
