/*
 * Holds string keys that name screens the consolidated view can open: request money, send money,
 * QR payment and see more results.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui;

public class ConsolidadaConstants {

    public static String idTelaPedir = "endpointPedidoDinero";
    public static String idTelaEnviar = "endpointEnvioDinero";
    public static String idTelaPagar= "endpointPagoQr";
    public static String idVerMasResultados = "vermastela";
}
