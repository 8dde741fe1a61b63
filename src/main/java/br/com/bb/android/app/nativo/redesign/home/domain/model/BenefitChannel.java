/*
 * An immutable id and description pair for a benefit's channel.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

public class BenefitChannel {
    private final String id;
    private final String descripcion;

    public BenefitChannel(String id, String descripcion) {
        this.id = id;
        this.descripcion = descripcion;
    }

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
