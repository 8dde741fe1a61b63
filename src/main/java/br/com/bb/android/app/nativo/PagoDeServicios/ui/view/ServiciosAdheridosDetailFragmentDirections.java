/*
 * Builds the NavDirections that leave the adhered service's detail, to its receipt, to the alias
 * screen and to the simple error screen, reusing PagarViewFragmentDirections.Action as the
 * carrier.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

/**
 * Actions that leave the adhered service's detail (main_nav_graph).
 */
public class ServiciosAdheridosDetailFragmentDirections {
  private ServiciosAdheridosDetailFragmentDirections() {
  }

  /**
   * The receipt goes as the Bundle argument "data".
   */
  @NonNull
  public static NavDirections actionServiciosAdheridosDetailFragmentToComprobanteFragment(@NonNull Bundle data) {
    Bundle args = new Bundle();
    // Nested one level, so the receipt screen reads its input through getBundle("data") rather
    // than from the top-level arguments.
    args.putBundle("data", data);
    return new PagarViewFragmentDirections.Action(R.id.action_serviciosAdheridosDetailFragment_to_comprobanteFragment, args);
  }

  /**
   * The service's fields go to the alias screen as the Bundle argument "data".
   */
  @NonNull
  public static NavDirections actionServiciosAdheridosDetailFragmentToPagoServiciosAliasFragment(@NonNull Bundle data) {
    Bundle args = new Bundle();
    args.putBundle("data", data);
    return new PagarViewFragmentDirections.Action(R.id.action_serviciosAdheridosDetailFragment_to_pagoServiciosAliasFragment, args);
  }

  @NonNull
  public static NavDirections actionServiciosAdheridosDetailFragmentToErrorSimpleFragment(@NonNull String title, @NonNull String message) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("message", message);
    // Same fixed error arguments as the payment summary's error action: showTitle false and iconId
    // 0.
    args.putBoolean("showTitle", false);
    args.putInt("iconId", 0);
    return new PagarViewFragmentDirections.Action(R.id.action_serviciosAdheridosDetailFragment_to_ErrorSimpleFragment, args);
  }
}
