/*
 * Callback reporting a click on an empresa row by its list position.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.listener;

public interface EmpresasOnClickListener {
    void onEmpresaActionClick(int pos);
}
