/*
 * Holds typed references to a header TextView, the included search bar's binding and a
 * RecyclerView found under a LinearLayoutCompat root. Either inflate overload leads into bind.
 * bind resolves the three children in a set order and builds an instance only when all are
 * present; otherwise it throws with the missing id's resource name.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentBuscarPorRubroBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView headerRubro;

  /**
   * Kept as the search bar's binding object, so the bar's inner views are reached through it
   * rather than by id.
   */
  @NonNull
  public final EmpresaSearchViewLayoutBinding searchBarEmpresasMerge;

  @NonNull
  public final RecyclerView searchRubroRecyclerView;

  /**
   * Only bind calls this constructor, after each view has been found.
   */
  private FragmentBuscarPorRubroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView headerRubro,
      @NonNull EmpresaSearchViewLayoutBinding searchBarEmpresasMerge,
      @NonNull RecyclerView searchRubroRecyclerView) {
    this.rootView = rootView;
    this.headerRubro = headerRubro;
    this.searchBarEmpresasMerge = searchBarEmpresasMerge;
    this.searchRubroRecyclerView = searchRubroRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarPorRubroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarPorRubroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root; attaching, if asked, happens
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_buscar_por_rubro, parent, false);
    // Calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarPorRubroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Example: if only search_rubro_recyclerView is absent, the first two lookups pass, id ends on
    // that id and the exception names it.
    missingId: {
      id = R.id.headerRubro;
      TextView headerRubro = ViewBindings.findChildViewById(rootView, id);
      if (headerRubro == null) {
        break missingId;
      }

      id = R.id.search_bar_empresas_merge;
      View searchBarEmpresasMerge = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEmpresasMerge == null) {
        break missingId;
      }
      // The search bar's root is wrapped by its binding's bind; a throw there stops bind before
      // the recycler view lookup.
      EmpresaSearchViewLayoutBinding binding_searchBarEmpresasMerge = EmpresaSearchViewLayoutBinding.bind(searchBarEmpresasMerge);

      id = R.id.search_rubro_recyclerView;
      RecyclerView searchRubroRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRubroRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it never counts as a missing id; a
      // non-LinearLayoutCompat root throws ClassCastException.
      return new FragmentBuscarPorRubroBinding((LinearLayoutCompat) rootView, headerRubro,
          binding_searchBarEmpresasMerge, searchRubroRecyclerView);
    }
    // Converts the last assigned id to its resource name so the exception points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
