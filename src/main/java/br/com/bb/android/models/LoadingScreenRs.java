/*
 * Holds an asynchronous QR-confirmation reply that Jackson reads. It carries a state flag plus the
 * attempt count, time per attempt and maximum time. These are the same three polling fields as
 * ConfigLoadingScreenRs, but under a different root name. Missing keys leave the flag false and
 * the numbers 0.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root name used only when the mapper wraps or unwraps root values.
 */
@JsonRootName("ar.com.bancopatagonia.mov.modelo.P2MConfirmacionQRAsyncDTO")
public class LoadingScreenRs {

    private boolean estado;
    private int cantidadIntentos;
    private int tiempoPorIntento;
    private int tiempoMaximo;

    public boolean isEstado() {
        return estado;
    }

    public void setEstado(boolean estado) {
        this.estado = estado;
    }

    public int getCantidadIntentos() {
        return cantidadIntentos;
    }

    public void setCantidadIntentos(int cantidadIntentos) {
        this.cantidadIntentos = cantidadIntentos;
    }

    public int getTiempoPorIntento() {
        return tiempoPorIntento;
    }

    public void setTiempoPorIntento(int tiempoPorIntento) {
        this.tiempoPorIntento = tiempoPorIntento;
    }

    public int getTiempoMaximo() {
        return tiempoMaximo;
    }

    public void setTiempoMaximo(int tiempoMaximo) {
        this.tiempoMaximo = tiempoMaximo;
    }
}
