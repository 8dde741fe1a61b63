/*
 * An immutable benefit parent document with an id, description, type and its own channel. Benefit
 * stores one of these as documentoPadre.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

public class BenefitDocument {
    private final String id;
    private final String descripcion;
    private final String tipo;
    private final BenefitChannel canal;

    public BenefitDocument(String id, String descripcion, String tipo, BenefitChannel canal) {
        this.id = id;
        this.descripcion = descripcion;
        this.tipo = tipo;
        this.canal = canal;
    }

    public String getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getTipo() {
        return tipo;
    }

    public BenefitChannel getCanal() {
        return canal;
    }
}
