/*
 * A Parcelable card with a type, product and number. Its fields are public and also have setters.
 * getIdTarjeta derives an identifier by adding a fixed suffix to the number. The Parcel methods
 * write and read the three strings in one matching order.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {

    public String tipoTarjeta;
    public String tipoProducto;
    public String numeroTarjeta;

    public Card(String tipoTarjeta, String tipoProducto, String numeroTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
        this.tipoProducto = tipoProducto;
        this.numeroTarjeta = numeroTarjeta;
    }

    /**
     * Leaves every field null, so getIdTarjeta throws NullPointerException until setNumeroTarjeta
     * is called.
     */
    public Card() {
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    /**
     * Appends the fixed suffix literal only when the number does not already contain it, so
     * repeated calls give the same result. For example "1234" becomes "1234" plus the suffix, and
     * that result passed back in is returned unchanged.
     */
    public String getIdTarjeta() {
        return numeroTarjeta.contains("Patagonia24") ? numeroTarjeta : numeroTarjeta.concat("Patagonia24");
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }

    @Override
    public String toString() {
        return "Card{" +
                "tipoTarjeta='" + tipoTarjeta + '\'' +
                ", tipoProducto='" + tipoProducto + '\'' +
                ", numeroTarjeta='" + numeroTarjeta + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (type, product, number) must match readFromParcel and Card(Parcel).
        dest.writeString(this.tipoTarjeta);
        dest.writeString(this.tipoProducto);
        dest.writeString(this.numeroTarjeta);
    }

    /**
     * Replaces all three fields of this instance from the Parcel.
     */
    public void readFromParcel(Parcel source) {
        this.tipoTarjeta = source.readString();
        this.tipoProducto = source.readString();
        this.numeroTarjeta = source.readString();
    }

    protected Card(Parcel in) {
        this.tipoTarjeta = in.readString();
        this.tipoProducto = in.readString();
        this.numeroTarjeta = in.readString();
    }

    /**
     * Android calls this to rebuild cards from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
