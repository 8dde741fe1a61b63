/*
 * Provides static factories for the four navigation actions that leave this screen. Each factory
 * returns an argument-free NavDirections bound to one action id, which a caller hands to a
 * NavController.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

public class ConsolidadaPagoServiciosFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a holder of static factories.
   */
  private ConsolidadaPagoServiciosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConsolidadaPagoServiciosFragmentToAfipHomeFragment() {
    // ActionOnlyNavDirections carries nothing but the action id, so its getArguments yields an
    // empty Bundle and the destination receives no arguments; the three factories below work the
    // same way.
    return new ActionOnlyNavDirections(R.id.action_ConsolidadaPagoServiciosFragment_to_afipHomeFragment);
  }

  @NonNull
  public static NavDirections actionConsolidadaPagoServiciosFragmentToServiciosAdheridosFragment() {
    return new ActionOnlyNavDirections(R.id.action_ConsolidadaPagoServiciosFragment_to_serviciosAdheridosFragment);
  }

  @NonNull
  public static NavDirections actionConsolidadaPagoServiciosFragmentToRecargasFragment() {
    return new ActionOnlyNavDirections(R.id.action_ConsolidadaPagoServiciosFragment_to_recargasFragment);
  }

  @NonNull
  public static NavDirections actionConsolidadaPagoServiciosFragmentToBuscarEmpresaFragment() {
    return new ActionOnlyNavDirections(R.id.action_ConsolidadaPagoServiciosFragment_to_buscarEmpresaFragment);
  }
}
