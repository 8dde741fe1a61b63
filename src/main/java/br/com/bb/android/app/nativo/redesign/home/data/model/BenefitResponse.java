/*
 * Gson models for the login carousel entries, where each BenefitBean may hold a parent document
 * and a channel. The document and channel convert themselves into the domain models of the same
 * names, and the document converts its channel through the channel's own method. BenefitBean has
 * no conversion of its own here.
 */
package br.com.bb.android.app.nativo.redesign.home.data.model;

import com.google.gson.annotations.SerializedName;

public class BenefitResponse {

    static public class BenefitBean {
        @SerializedName("id")
        public String id;
        @SerializedName("documentoPadre")
        public BenefitDocument documentoPadre;
        @SerializedName("tipo")
        public String tipo;
        @SerializedName("canal")
        public BenefitChannel canal;
        /**
         * This is a primitive, so an absent value leaves it false.
         */
        @SerializedName("eliminacionSolicitada")
        public boolean eliminacionSolicitada;
        @SerializedName("usuarioUltimaModificacion")
        public String usuarioUltimaModificacion;
        @SerializedName("descripcion")
        public String descripcion;
        @SerializedName("idFileManager")
        public String idFileManager;
        @SerializedName("estado")
        public String estado;
    }

    static public class BenefitDocument {
        @SerializedName("id")
        public String id;
        @SerializedName("descripcion")
        public String descripcion;
        @SerializedName("canal")
        public BenefitChannel canal;
        @SerializedName("tipo")
        public String tipo;

        /**
         * The no-argument constructor lets Gson build the object through it.
         */
        public BenefitDocument() {
        }

        public br.com.bb.android.app.nativo.redesign.home.domain.model.BenefitDocument toBenefitDocumentDomain() {
            // canal must be non-null here, because its conversion method is called on it; the id,
            // description and type pass through unchanged.
            return new br.com.bb.android.app.nativo.redesign.home.domain.model.BenefitDocument(this.id, this.descripcion, this.tipo, this.canal.toBenefitChannelDomain());
        }
    }

    static public class BenefitChannel {
        @SerializedName("id")
        public String id;
        @SerializedName("descripcion")
        public String descripcion;

        public BenefitChannel() {
        }

        public br.com.bb.android.app.nativo.redesign.home.domain.model.BenefitChannel toBenefitChannelDomain() {
            return new br.com.bb.android.app.nativo.redesign.home.domain.model.BenefitChannel(this.id, this.descripcion);
        }
    }
}
