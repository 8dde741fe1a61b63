/*
 * Holds the confirmation reply that Jackson reads for a loading screen. It carries a
 * transaction-state string, an error flag, a finished flag and a deep-link flag. The booleans read
 * false when their keys are absent, and estadoTransaccion reads null.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("ar.com.bancopatagonia.mov.modelo.P2MConfirmacionDto")
public class ConfirmacionLoadingScreenRs {

    private String estadoTransaccion;
    private boolean error;
    private boolean finalizado;
    /**
     * Starts false explicitly, which is also the default for a primitive boolean. It stays false
     * unless the JSON or a caller sets it.
     */
    private boolean esDeepLink = false;

    public String getEstadoTransaccion() {
        return estadoTransaccion;
    }

    public void setEstadoTransaccion(String estadoTransaccion) {
        this.estadoTransaccion = estadoTransaccion;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public void setFinalizado(boolean finalizado) {
        this.finalizado = finalizado;
    }

    public boolean isEsDeepLink() {
        return esDeepLink;
    }

    public void setEsDeepLink(boolean esDeepLink) {
        this.esDeepLink = esDeepLink;
    }
}
