/*
 * Binds the modo_fragment_hub_promociones layout, whose FrameLayout root holds a single
 * RecyclerView reached through listRecyclerView. The inflate overloads build the tree and pass its
 * root to bind, which checks that the list exists before constructing the binding. getRoot returns
 * the FrameLayout for the caller to place on screen.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for resource layout {@code R.layout.modo_fragment_hub_promociones}.
 * <p>This class provides direct and null-safe access to the views of the
 * layout.</p>
 * <h3>Using this Binding:</h3>
 * <pre>{@code
 * // Setup the content view in your Activity#onCreate(Bundle)/Fragment#onViewCreated()
 * ModoFragmentHubPromocionesBinding viewBinding = ModoFragmentHubPromocionesBinding.inflate(getLayoutInflater());
 * setContentView(viewBinding.getRoot());
 * // or ModoFragmentHubPromocionesBinding viewBinding = ModoFragmentHubPromocionesBinding.inflate(getLayoutInflater(), parentView, false);
 * }</pre>
 */
public final class ModoFragmentHubPromocionesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  private ModoFragmentHubPromocionesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoFragmentHubPromocionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoFragmentHubPromocionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so inflate returns the inflated root itself. parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.modo_fragment_hub_promociones, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoFragmentHubPromocionesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes a missing list to the exception below.
    // The message there uses the id kept in id, which is always listRecyclerView.
    missingId: {
      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ModoFragmentHubPromocionesBinding((FrameLayout) rootView, listRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
