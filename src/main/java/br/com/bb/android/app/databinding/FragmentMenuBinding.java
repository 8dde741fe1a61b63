/*
 * Binds the fragment_menu layout, a LinearLayout root holding two buttons, to final fields.
 * inflate creates the views and passes them to bind; bind also accepts a view inflated elsewhere
 * and throws NullPointerException naming the first button it cannot find beneath the root.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExtrato;

  @NonNull
  public final Button btnTransferencia;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnExtrato,
      @NonNull Button btnTransferencia) {
    this.rootView = rootView;
    this.btnExtrato = btnExtrato;
    this.btnTransferencia = btnTransferencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; passing the parent here still gives the
    // root layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both buttons absent the message names btnExtrato.
      id = R.id.btnExtrato;
      Button btnExtrato = ViewBindings.findChildViewById(rootView, id);
      if (btnExtrato == null) {
        break missingId;
      }

      id = R.id.btnTransferencia;
      Button btnTransferencia = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferencia == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentMenuBinding((LinearLayout) rootView, btnExtrato, btnTransferencia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
