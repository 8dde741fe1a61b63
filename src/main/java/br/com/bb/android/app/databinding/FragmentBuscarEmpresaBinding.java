/*
 * Binds a layout whose root is a LinearLayoutCompat to typed final fields: two RecyclerViews, a
 * header TextView, a button, and the binding of an included search bar. Both inflate overloads
 * build the root view and pass it to bind. bind looks up every child by id in a fixed order. It
 * then either creates the instance through the private constructor or throws, naming the first id
 * it could not find. Fields are set once, so an instance keeps the view references found at bind
 * time.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentBuscarEmpresaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView empresasHomeRecyclerView;

  @NonNull
  public final TextView headerRubro;

  @NonNull
  public final EmpresaSearchViewLayoutBinding searchBarEmpresasMerge;

  @NonNull
  public final RecyclerView searchEmpresaRecyclerView;

  @NonNull
  public final Button verTodosLosRubrosBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBuscarEmpresaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView empresasHomeRecyclerView, @NonNull TextView headerRubro,
      @NonNull EmpresaSearchViewLayoutBinding searchBarEmpresasMerge,
      @NonNull RecyclerView searchEmpresaRecyclerView, @NonNull Button verTodosLosRubrosBtn) {
    this.rootView = rootView;
    this.empresasHomeRecyclerView = empresasHomeRecyclerView;
    this.headerRubro = headerRubro;
    this.searchBarEmpresasMerge = searchBarEmpresasMerge;
    this.searchEmpresaRecyclerView = searchEmpresaRecyclerView;
    this.verTodosLosRubrosBtn = verTodosLosRubrosBtn;
  }

  /**
   * The covariant return narrows ViewBinding's View to LinearLayoutCompat, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarEmpresaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and nothing is attached; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarEmpresaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_buscar_empresa, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarEmpresaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is reassigned just before each lookup, so a break leaves it on the failing view. For
    // example, if empresas_home_recycler_view is found but headerRubro is not, id holds
    // headerRubro and the later three are never searched.
    missingId: {
      id = R.id.empresas_home_recycler_view;
      RecyclerView empresasHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (empresasHomeRecyclerView == null) {
        break missingId;
      }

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
      // The included layout's root goes to its binding's bind; if that call throws,
      // searchEmpresaRecyclerView and the button are never checked.
      EmpresaSearchViewLayoutBinding binding_searchBarEmpresasMerge = EmpresaSearchViewLayoutBinding.bind(searchBarEmpresasMerge);

      id = R.id.search_empresa_recyclerView;
      RecyclerView searchEmpresaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpresaRecyclerView == null) {
        break missingId;
      }

      id = R.id.verTodosLosRubrosBtn;
      Button verTodosLosRubrosBtn = ViewBindings.findChildViewById(rootView, id);
      if (verTodosLosRubrosBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new FragmentBuscarEmpresaBinding((LinearLayoutCompat) rootView, empresasHomeRecyclerView,
          headerRubro, binding_searchBarEmpresasMerge, searchEmpresaRecyclerView,
          verTodosLosRubrosBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
