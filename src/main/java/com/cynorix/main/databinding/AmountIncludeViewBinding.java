/*
 * Binds the five text views of the amount layout, whose root LinearLayout also serves as the
 * describeAmount field. bind looks each id up in order and throws a NullPointerException naming
 * the first id it cannot find. Both inflate overloads inflate the layout and hand its root to
 * bind.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cynorix.main.R;

/**
 * Holds the views of R.layout.amount_include_view. Each field is set once, in bind, and none is ever null.
 */
public final class AmountIncludeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout describeAmount;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvDecimal;

  @NonNull
  public final TextView tvInteger;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvZeros;

  private AmountIncludeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComma, @NonNull TextView tvDecimal, @NonNull TextView tvInteger, @NonNull TextView tvSymbol, @NonNull TextView tvZeros) {
    this.rootView = rootView;
    // describeAmount is the root itself, so it needs no lookup in bind and is always the same
    // object getRoot returns.
    this.describeAmount = rootView;
    this.tvComma = tvComma;
    this.tvDecimal = tvDecimal;
    this.tvInteger = tvInteger;
    this.tvSymbol = tvSymbol;
    this.tvZeros = tvZeros;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountIncludeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountIncludeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the layout root as the returned view; the manual addView below
    // needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.amount_include_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountIncludeViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the view that was not found.
    missingId: {
      id = R.id.tv_comma;
      TextView tvComma = ViewBindings.findChildViewById(rootView, id);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_decimal;
      TextView tvDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimal == null) {
        break missingId;
      }

      id = R.id.tv_integer;
      TextView tvInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_zeros;
      TextView tvZeros = ViewBindings.findChildViewById(rootView, id);
      if (tvZeros == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AmountIncludeViewBinding((LinearLayout) rootView, tvComma, tvDecimal, tvInteger, tvSymbol, tvZeros);
    }
    // Turns the numeric id into its resource name, so a missing tv_symbol is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
