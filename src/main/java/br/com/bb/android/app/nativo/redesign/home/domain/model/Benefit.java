/*
 * An immutable benefit built from a BenefitResponse.BenefitBean, with its channel and parent
 * document turned into domain objects. The image reference (base64Url) is supplied separately to
 * the constructor rather than taken from the bean. Nothing can change after construction.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;

public class Benefit {
    private final String id;
    private final String descripcion;
    private final String tipo;
    private final BenefitChannel canal;
    private final BenefitDocument documentoPadre;
    private final String idFileManager;
    private final String estado;
    private final boolean eliminacionSolicitada;
    private final String usuarioUltimaModificacion;
    private final String base64Url;

    /**
     * The bean, its canal and its documentoPadre must all be non-null, since each conversion call
     * dereferences them. Scalar fields are copied by reference.
     */
    public Benefit(BenefitResponse.BenefitBean beneficio, String base64Url) {
        this.id = beneficio.id;
        this.descripcion = beneficio.descripcion;
        this.tipo = beneficio.tipo;
        // Converted here so that callers only ever see the domain BenefitChannel type, not the
        // response type.
        this.canal = beneficio.canal.toBenefitChannelDomain();
        this.documentoPadre = beneficio.documentoPadre.toBenefitDocumentDomain();
        this.idFileManager = beneficio.idFileManager;
        this.estado = beneficio.estado;
        this.eliminacionSolicitada = beneficio.eliminacionSolicitada;
        this.usuarioUltimaModificacion = beneficio.usuarioUltimaModificacion;
        this.base64Url = base64Url;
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

    public BenefitDocument getDocumentoPadre() {
        return documentoPadre;
    }

    public String getIdFileManager() {
        return idFileManager;
    }

    public String getEstado() {
        return estado;
    }

    public boolean isEliminacionSolicitada() {
        return eliminacionSolicitada;
    }

    public String getUsuarioUltimaModificacion() {
        return usuarioUltimaModificacion;
    }

    public String getBase64Url() {
        return base64Url;
    }

    @Override
    public String toString() {
        // base64Url appears under the label "base64", and canal and documentoPadre print with
        // Object's default form because neither class overrides toString.
        return "Benefit{" +
                "id='" + id + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", tipo='" + tipo + '\'' +
                ", canal=" + canal +
                ", documentoPadre=" + documentoPadre +
                ", idFileManager='" + idFileManager + '\'' +
                ", estado='" + estado + '\'' +
                ", eliminacionSolicitada=" + eliminacionSolicitada +
                ", usuarioUltimaModificacion='" + usuarioUltimaModificacion + '\'' +
                ", base64='" + base64Url + '\'' +
                '}';
    }
}
