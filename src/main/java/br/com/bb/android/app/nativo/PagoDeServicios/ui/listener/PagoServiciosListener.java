/*
 * Callback reporting a clicked action identified by an integer type code.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.listener;

public interface PagoServiciosListener {
    void onActionClick(int actionType);
}
