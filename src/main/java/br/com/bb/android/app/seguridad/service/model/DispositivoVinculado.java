/*
 * Describes one linked device or browser as read by Gson from a server reply, and carries it
 * between fragments as a Parcelable. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, since a Parcel has no field names. The nullable
 * dispositivoActual travels as a single byte. The adapter and the detail screen show a record as a
 * device when esDispositivo is "true" or "TRUE", and as a browser otherwise.
 */
package br.com.bb.android.app.seguridad.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DispositivoVinculado implements Parcelable {

    @SerializedName("idDispositivo")
    private int idDispositivo;

    @SerializedName("hashFp")
    private String hashFp;

    @SerializedName("nombreDispositivo")
    private String nombreDispositivo;

    @SerializedName("navegador")
    private String navegador;

    @SerializedName("navegadorVersion")
    private String navegadorVersion;

    @SerializedName("sistemaOperativo")
    private String sistemaOperativo;

    @SerializedName("sistemaOperativoVersion")
    private String sistemaOperativoVersion;

    /**
     * Free text here. DeviceDetailsFragment parses it for display and leaves its date label unset
     * if neither of its formats matches.
     */
    @SerializedName("ultimoAcceso")
    private String ultimoAcceso;

    @SerializedName("status")
    private String status;

    /**
     * Kept as text, not a boolean, so callers compare it against "true" and "TRUE". Any other
     * text, such as "True", counts as a browser.
     */
    @SerializedName("esDispositivo")
    private String esDispositivo;

    /**
     * Boxed so it can be null when the key is missing; null, true and false all survive
     * parcelling.
     */
    @SerializedName("dispositivoActual")
    private Boolean dispositivoActual;

    @SerializedName("fabricante")
    private String fabricante;

    public DispositivoVinculado() {
    }

    /**
     * Rebuilds a record in writeToParcel's order; reading one field out of place shifts every
     * later one. The byte for dispositivoActual maps 0 to null, 1 to true and anything else, such
     * as 2, to false.
     */
    protected DispositivoVinculado(Parcel in) {
        idDispositivo = in.readInt();
        hashFp = in.readString();
        nombreDispositivo = in.readString();
        navegador = in.readString();
        navegadorVersion = in.readString();
        sistemaOperativo = in.readString();
        sistemaOperativoVersion = in.readString();
        ultimoAcceso = in.readString();
        status = in.readString();
        esDispositivo = in.readString();
        byte tmpDispositivoActual = in.readByte();
        dispositivoActual = tmpDispositivoActual == 0 ? null : tmpDispositivoActual == 1;
        fabricante = in.readString();
    }

    /**
     * Android looks for this public static CREATOR field to unparcel the class, for example when
     * getParcelable reads it from fragment arguments.
     */
    public static final Creator<DispositivoVinculado> CREATOR = new Creator<DispositivoVinculado>() {
        @Override
        public DispositivoVinculado createFromParcel(Parcel in) {
            return new DispositivoVinculado(in);
        }

        @Override
        public DispositivoVinculado[] newArray(int size) {
            return new DispositivoVinculado[size];
        }
    };

    public int getIdDispositivo() {
        return idDispositivo;
    }

    public void setIdDispositivo(int idDispositivo) {
        this.idDispositivo = idDispositivo;
    }

    public String getHashFp() {
        return hashFp;
    }

    public void setHashFp(String hashFp) {
        this.hashFp = hashFp;
    }

    public String getNombreDispositivo() {
        return nombreDispositivo;
    }

    public void setNombreDispositivo(String nombreDispositivo) {
        this.nombreDispositivo = nombreDispositivo;
    }

    public String getNavegador() {
        return navegador;
    }

    public void setNavegador(String navegador) {
        this.navegador = navegador;
    }

    public String getNavegadorVersion() {
        return navegadorVersion;
    }

    public void setNavegadorVersion(String navegadorVersion) {
        this.navegadorVersion = navegadorVersion;
    }

    public String getSistemaOperativo() {
        return sistemaOperativo;
    }

    public void setSistemaOperativo(String sistemaOperativo) {
        this.sistemaOperativo = sistemaOperativo;
    }

    public String getSistemaOperativoVersion() {
        return sistemaOperativoVersion;
    }

    public void setSistemaOperativoVersion(String sistemaOperativoVersion) {
        this.sistemaOperativoVersion = sistemaOperativoVersion;
    }

    public String getUltimoAcceso() {
        return ultimoAcceso;
    }

    public void setUltimoAcceso(String ultimoAcceso) {
        this.ultimoAcceso = ultimoAcceso;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEsDispositivo() {
        return esDispositivo;
    }

    public void setEsDispositivo(String esDispositivo) {
        this.esDispositivo = esDispositivo;
    }

    public Boolean getDispositivoActual() {
        return dispositivoActual;
    }

    public void setDispositivoActual(Boolean dispositivoActual) {
        this.dispositivoActual = dispositivoActual;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, so a new field must go at the
        // same point in both.
        dest.writeInt(idDispositivo);
        dest.writeString(hashFp);
        dest.writeString(nombreDispositivo);
        dest.writeString(navegador);
        dest.writeString(navegadorVersion);
        dest.writeString(sistemaOperativo);
        dest.writeString(sistemaOperativoVersion);
        dest.writeString(ultimoAcceso);
        dest.writeString(status);
        dest.writeString(esDispositivo);
        // Encodes the three states in one byte: null as 0, true as 1 and false as 2. The
        // constructor reverses this.
        dest.writeByte((byte) (dispositivoActual == null ? 0 : dispositivoActual ? 1 : 2));
        dest.writeString(fabricante);
    }
}
