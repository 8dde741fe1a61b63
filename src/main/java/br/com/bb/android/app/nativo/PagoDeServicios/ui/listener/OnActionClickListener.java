/*
 * Callback reporting a click on a row together with its BaseAction item.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.listener;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public interface OnActionClickListener {
    void onActionClick(BaseAction baseAction);
}
