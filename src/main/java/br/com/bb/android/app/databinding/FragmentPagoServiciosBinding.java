/*
 * Binds fragment_pago_servicios, a ConstraintLayout root containing a LinearLayout, a TextView,
 * two RecyclerViews, a ScrollView and a Button, to final fields. inflate builds the tree and
 * passes it to bind, which resolves the six children in declaration order and throws
 * NullPointerException naming the first one absent. The root carries the consolidadaPagoServicios
 * ID, so that field and getRoot() return the same ConstraintLayout.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentPagoServiciosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; set by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout consolidadaPagoServicios;

  @NonNull
  public final LinearLayout historialConstraintLayout;

  @NonNull
  public final TextView proximosVencimientos;

  @NonNull
  public final RecyclerView rvMyServiceActions;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RecyclerView vencimientosRecyclerView;

  @NonNull
  public final Button verServiciosAdheridosBt;

  private FragmentPagoServiciosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consolidadaPagoServicios,
      @NonNull LinearLayout historialConstraintLayout, @NonNull TextView proximosVencimientos,
      @NonNull RecyclerView rvMyServiceActions, @NonNull ScrollView scrollView2,
      @NonNull RecyclerView vencimientosRecyclerView, @NonNull Button verServiciosAdheridosBt) {
    this.rootView = rootView;
    this.consolidadaPagoServicios = consolidadaPagoServicios;
    this.historialConstraintLayout = historialConstraintLayout;
    this.proximosVencimientos = proximosVencimientos;
    this.rvMyServiceActions = rvMyServiceActions;
    this.scrollView2 = scrollView2;
    this.vencimientosRecyclerView = vencimientosRecyclerView;
    this.verServiciosAdheridosBt = verServiciosAdheridosBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagoServiciosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoServiciosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pago_servicios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoServiciosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout consolidadaPagoServicios = (ConstraintLayout) rootView;

      // id is set before each lookup so a break reports the right view: if rvMyServiceActions is
      // missing, the message names it and the last three lookups never run.
      id = R.id.historialConstraintLayout;
      LinearLayout historialConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (historialConstraintLayout == null) {
        break missingId;
      }

      id = R.id.proximosVencimientos;
      TextView proximosVencimientos = ViewBindings.findChildViewById(rootView, id);
      if (proximosVencimientos == null) {
        break missingId;
      }

      id = R.id.rvMyServiceActions;
      RecyclerView rvMyServiceActions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyServiceActions == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // Lookups search the whole subtree below the root, so only the ID and type matter, not where
      // the view sits.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.vencimientosRecyclerView;
      RecyclerView vencimientosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vencimientosRecyclerView == null) {
        break missingId;
      }

      id = R.id.verServiciosAdheridosBt;
      Button verServiciosAdheridosBt = ViewBindings.findChildViewById(rootView, id);
      if (verServiciosAdheridosBt == null) {
        break missingId;
      }

      // The root is cast again for rootView; both fields end up referencing the same instance.
      return new FragmentPagoServiciosBinding((ConstraintLayout) rootView,
          consolidadaPagoServicios, historialConstraintLayout, proximosVencimientos,
          rvMyServiceActions, scrollView2, vencimientosRecyclerView, verServiciosAdheridosBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
