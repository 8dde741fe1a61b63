/*
 * Binds the contactos_modo_fragment layout: a ConstraintLayout root holding two RecyclerViews, a
 * search bar with its EditText, and two header TextViews. inflate creates the layout and passes it
 * to bind. bind first casts the root into mainLayout, then resolves the six child ids in order.
 * Any absent id aborts with a NullPointerException naming it, so a returned binding has every
 * field set.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ContactosModoFragmentBinding implements ViewBinding {
  /**
   * Same instance as mainLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root itself in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewContactos;

  @NonNull
  public final RecyclerView recyclerViewContactosSugeridos;

  /**
   * Bound from R.id.search_bar. Snake_case ids map to these camelCase fields, so
   * titulo_encabezado_fijo becomes tituloEncabezadoFijo.
   */
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView tituloEncabezadoFijo;

  @NonNull
  public final TextView tituloEncabezadoSugeridos;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ContactosModoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recyclerViewContactos,
      @NonNull RecyclerView recyclerViewContactosSugeridos, @NonNull LinearLayout searchBar,
      @NonNull EditText searchBox, @NonNull TextView tituloEncabezadoFijo,
      @NonNull TextView tituloEncabezadoSugeridos) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerViewContactos = recyclerViewContactos;
    this.recyclerViewContactosSugeridos = recyclerViewContactosSugeridos;
    this.searchBar = searchBar;
    this.searchBox = searchBox;
    this.tituloEncabezadoFijo = tituloEncabezadoFijo;
    this.tituloEncabezadoSugeridos = tituloEncabezadoSugeridos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactosModoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactosModoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards so that bind receives
    // this layout's root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contactos_modo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactosModoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. If search_bar exists but search_box does not, the
    // break leaves id as R.id.search_box, the message names it, and the two header lookups never
    // run.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing id could be reported.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerViewContactos;
      RecyclerView recyclerViewContactos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactos == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactosSugeridos;
      RecyclerView recyclerViewContactosSugeridos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactosSugeridos == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.titulo_encabezado_fijo;
      TextView tituloEncabezadoFijo = ViewBindings.findChildViewById(rootView, id);
      if (tituloEncabezadoFijo == null) {
        break missingId;
      }

      id = R.id.titulo_encabezado_sugeridos;
      TextView tituloEncabezadoSugeridos = ViewBindings.findChildViewById(rootView, id);
      if (tituloEncabezadoSugeridos == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ContactosModoFragmentBinding((ConstraintLayout) rootView, mainLayout,
          recyclerViewContactos, recyclerViewContactosSugeridos, searchBar, searchBox,
          tituloEncabezadoFijo, tituloEncabezadoSugeridos);
    }
    // Reached only by a break; getResourceName turns the failing id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
