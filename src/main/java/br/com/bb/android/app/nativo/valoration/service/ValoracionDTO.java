/*
 * Holds the single valoracion value read from a service response.
 */
package br.com.bb.android.app.nativo.valoration.service;

public class ValoracionDTO {
    String valoracion;


    public String getValoracion() {
        return valoracion;
    }
}
