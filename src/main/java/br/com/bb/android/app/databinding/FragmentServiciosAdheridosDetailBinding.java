/*
 * Holds typed references to the views of the fragment_servicios_adheridos_detail layout, whose
 * root is a ScrollView, so callers read fields instead of searching the hierarchy by id. Both
 * inflate overloads inflate the layout and pass the resulting root to bind. bind looks up six
 * required child views in a fixed order and builds the instance through the private constructor.
 * Every public field is final and non-null once an instance exists, because bind throws rather
 * than return a partial binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentServiciosAdheridosDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView historialTxView;

  @NonNull
  public final RecyclerView recyclerViewAdheridosHistorial;

  @NonNull
  public final RecyclerView rvMyServiceActionsAdheridos;

  @NonNull
  public final TextView serviceAlias;

  @NonNull
  public final TextView serviceNameTxt;

  @NonNull
  public final TextView serviceNroCliente;

  private FragmentServiciosAdheridosDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView historialTxView, @NonNull RecyclerView recyclerViewAdheridosHistorial,
      @NonNull RecyclerView rvMyServiceActionsAdheridos, @NonNull TextView serviceAlias,
      @NonNull TextView serviceNameTxt, @NonNull TextView serviceNroCliente) {
    this.rootView = rootView;
    this.historialTxView = historialTxView;
    this.recyclerViewAdheridosHistorial = recyclerViewAdheridosHistorial;
    this.rvMyServiceActionsAdheridos = rvMyServiceActionsAdheridos;
    this.serviceAlias = serviceAlias;
    this.serviceNameTxt = serviceNameTxt;
    this.serviceNroCliente = serviceNroCliente;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiciosAdheridosDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiciosAdheridosDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of parent, which
    // bind needs; parent still supplies layout params. Attaching is done separately by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_servicios_adheridos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiciosAdheridosDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that just
    // failed. Lookups stop at the first missing view: if serviceAlias is absent, the three views
    // before it were found and the exception names serviceAlias.
    int id;
    missingId: {
      id = R.id.historialTxView;
      TextView historialTxView = ViewBindings.findChildViewById(rootView, id);
      if (historialTxView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAdheridosHistorial;
      RecyclerView recyclerViewAdheridosHistorial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdheridosHistorial == null) {
        break missingId;
      }

      id = R.id.rvMyServiceActionsAdheridos;
      RecyclerView rvMyServiceActionsAdheridos = ViewBindings.findChildViewById(rootView, id);
      if (rvMyServiceActionsAdheridos == null) {
        break missingId;
      }

      id = R.id.serviceAlias;
      TextView serviceAlias = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlias == null) {
        break missingId;
      }

      id = R.id.serviceNameTxt;
      TextView serviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTxt == null) {
        break missingId;
      }

      id = R.id.serviceNroCliente;
      TextView serviceNroCliente = ViewBindings.findChildViewById(rootView, id);
      if (serviceNroCliente == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type makes this line
      // throw ClassCastException after all lookups succeed.
      return new FragmentServiciosAdheridosDetailBinding((ScrollView) rootView, historialTxView,
          recyclerViewAdheridosHistorial, rvMyServiceActionsAdheridos, serviceAlias,
          serviceNameTxt, serviceNroCliente);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as the id's declared name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
