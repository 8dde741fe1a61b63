/*
 * Wraps a LinearLayoutCompat-rooted layout with a header TextView, an included search bar and one
 * results RecyclerView in typed final fields. The inflate overloads create the root and hand it to
 * bind. bind checks the three children in order and either calls the private constructor or
 * throws, naming the first id it could not find.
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

public final class FragmentBuscarEmpresaPorRubroBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView headerRubro;

  /**
   * Typed as the search bar's binding, so its children are reached through this object instead of
   * separate id lookups.
   */
  @NonNull
  public final EmpresaSearchViewLayoutBinding searchBarEmpresasMerge;

  @NonNull
  public final RecyclerView searchEmpresasRecyclerView;

  private FragmentBuscarEmpresaPorRubroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView headerRubro,
      @NonNull EmpresaSearchViewLayoutBinding searchBarEmpresasMerge,
      @NonNull RecyclerView searchEmpresasRecyclerView) {
    this.rootView = rootView;
    this.headerRubro = headerRubro;
    this.searchBarEmpresasMerge = searchBarEmpresasMerge;
    this.searchEmpresasRecyclerView = searchEmpresasRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarEmpresaPorRubroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarEmpresaPorRubroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_buscar_empresa_por_rubro, parent, false);
    // Needs a non-null parent whenever the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarEmpresaPorRubroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Because id is updated right before each lookup, a break leaves it at the failing view. If
    // the search bar is missing, id equals search_bar_empresas_merge and
    // search_empresas_recyclerView is never looked up.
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
      // The included view is bound through its own binding before the recycler view is checked; an
      // exception there escapes bind unchanged.
      EmpresaSearchViewLayoutBinding binding_searchBarEmpresasMerge = EmpresaSearchViewLayoutBinding.bind(searchBarEmpresasMerge);

      id = R.id.search_empresas_recyclerView;
      RecyclerView searchEmpresasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpresasRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a wrong root type shows up as ClassCastException
      // rather than a missing-id message.
      return new FragmentBuscarEmpresaPorRubroBinding((LinearLayoutCompat) rootView, headerRubro,
          binding_searchBarEmpresasMerge, searchEmpresasRecyclerView);
    }
    // Builds the message from the resource name stored in id, so it identifies the exact view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
