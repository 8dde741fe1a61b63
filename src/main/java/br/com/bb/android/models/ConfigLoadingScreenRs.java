/*
 * Holds the polling settings that Jackson reads for a loading screen: number of attempts, time per
 * attempt and maximum total time. All three are primitive ints, so any key missing from the JSON
 * leaves its value at 0, and callers get 0 rather than null.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Root name used only when the mapper reads or writes wrapped root values.
 */
@JsonRootName("ar.com.bancopatagonia.mov.modelo.P2MConfigDto")
public class ConfigLoadingScreenRs {

    private int cantidadIntentos;
    private int tiempoPorIntento;
    private int tiempoMaximo;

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
