/*
 * Binds servicios_adheridos_fragment: a ConstraintLayout root with a header TextView, a
 * LinearLayout, a RecyclerView and a Button. Both inflate overloads end in bind, which looks up
 * the four children in order. It either builds the binding or throws naming the first one absent.
 * The root is stored twice, as the private rootView returned by getRoot and as the public
 * serviciosAdheridos field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ServiciosAdheridosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the headerMessageRecargas id with RecargasFragmentBinding; each binding looks it up
   * only within its own root.
   */
  @NonNull
  public final TextView headerMessageRecargas;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout serviciosAdheridos;

  @NonNull
  public final RecyclerView serviciosAdheridosRecyclerView;

  @NonNull
  public final Button volverBtn;

  private ServiciosAdheridosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerMessageRecargas, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout serviciosAdheridos,
      @NonNull RecyclerView serviciosAdheridosRecyclerView, @NonNull Button volverBtn) {
    this.rootView = rootView;
    this.headerMessageRecargas = headerMessageRecargas;
    this.linearLayout2 = linearLayout2;
    this.serviciosAdheridos = serviciosAdheridos;
    this.serviciosAdheridosRecyclerView = serviciosAdheridosRecyclerView;
    this.volverBtn = volverBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiciosAdheridosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiciosAdheridosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the fragment root, not the
    // parent, and bind then searches that root.
    View root = inflater.inflate(R.layout.servicios_adheridos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiciosAdheridosFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerMessageRecargas;
      TextView headerMessageRecargas = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageRecargas == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // No lookup is done for this field. It is the root itself, which findChildViewById would not
      // return because it searches only descendants.
      ConstraintLayout serviciosAdheridos = (ConstraintLayout) rootView;

      id = R.id.servicios_adheridos_recyclerView;
      RecyclerView serviciosAdheridosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviciosAdheridosRecyclerView == null) {
        break missingId;
      }

      // volver_btn is checked last, so it is reported only when all the earlier views exist.
      id = R.id.volver_btn;
      Button volverBtn = ViewBindings.findChildViewById(rootView, id);
      if (volverBtn == null) {
        break missingId;
      }

      return new ServiciosAdheridosFragmentBinding((ConstraintLayout) rootView,
          headerMessageRecargas, linearLayout2, serviciosAdheridos, serviciosAdheridosRecyclerView,
          volverBtn);
    }
    // id holds the lookup that broke out of the block; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
