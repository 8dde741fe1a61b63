/*
 * Holds the one navigation action out of the company search screen, wrapping its action id in a
 * NavDirections with no arguments.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.search;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

public class SearchCompanyFragmentDirections {
  private SearchCompanyFragmentDirections() {
  }

  public static NavDirections actionBuscarEmpresaFragmentToBuscarPorRubroFragment() {
    return new ActionOnlyNavDirections(R.id.action_buscarEmpresaFragment_to_buscarPorRubroFragment);
  }
}
