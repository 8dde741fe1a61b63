/*
 * Carries a debit card's three limit strings and two dates beside the Card strings, and moves them
 * through an Android Parcel. Unlike CreditCard, it writes the three Card strings itself, after its
 * own fields, and both readFromParcel and the Parcel constructor read the same eight values in
 * that same order. The fields are not final because readFromParcel overwrites every one of them on
 * an existing instance.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DebitCard extends Card implements Parcelable {

    private String limitePos;
    private String limitePes;
    private String limiteEfectivo;
    private Date fechaVencimiento;
    private Date fechaAlta;

    /**
     * The first three arguments go to Card; the limits and dates are stored as given, without
     * checks or copies.
     */
    public DebitCard(String tipoTarjeta, String tipoProducto, String numeroTarjeta, String limitePos, String limitePes, String limiteEfectivo, Date fechaVencimiento, Date fechaAlta) {
        super(tipoTarjeta, tipoProducto, numeroTarjeta);
        this.limitePos = limitePos;
        this.limitePes = limitePes;
        this.limiteEfectivo = limiteEfectivo;
        this.fechaVencimiento = fechaVencimiento;
        this.fechaAlta = fechaAlta;
    }

    public String getLimitePos() {
        return limitePos;
    }

    public String getLimitePes() {
        return limitePes;
    }

    public String getLimiteEfectivo() {
        return limiteEfectivo;
    }

    public Date getFechaVencimiento() {
        return fechaVencimiento;
    }

    public Date getFechaAlta() {
        return fechaAlta;
    }

    @Override
    public String toString() {
        return "DebitCard{" +
                "limitePos='" + limitePos + '\'' +
                ", limitePes='" + limitePes + '\'' +
                ", limiteEfectivo='" + limiteEfectivo + '\'' +
                ", fechaVencimiento=" + fechaVencimiento +
                ", fechaAlta=" + fechaAlta +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract for both readers: three limit strings, two date longs,
        // then tipoTarjeta, tipoProducto and numeroTarjeta.
        dest.writeString(this.limitePos);
        dest.writeString(this.limitePes);
        dest.writeString(this.limiteEfectivo);
        // A null date becomes -1 and any other date its millisecond time, so a Date at exactly -1
        // reads back as null.
        dest.writeLong(this.fechaVencimiento != null ? this.fechaVencimiento.getTime() : -1);
        dest.writeLong(this.fechaAlta != null ? this.fechaAlta.getTime() : -1);
        // Card's strings are written directly, not through super.writeToParcel, so any change to
        // Card's fields needs a matching change here and in both readers.
        dest.writeString(this.tipoTarjeta);
        dest.writeString(this.tipoProducto);
        dest.writeString(this.numeroTarjeta);
    }

    @Override
    public void readFromParcel(Parcel source) {
        this.limitePos = source.readString();
        this.limitePes = source.readString();
        this.limiteEfectivo = source.readString();
        long tmpFechaVencimiento = source.readLong();
        this.fechaVencimiento = tmpFechaVencimiento == -1 ? null : new Date(tmpFechaVencimiento);
        long tmpFechaAlta = source.readLong();
        this.fechaAlta = tmpFechaAlta == -1 ? null : new Date(tmpFechaAlta);
        this.tipoTarjeta = source.readString();
        this.tipoProducto = source.readString();
        this.numeroTarjeta = source.readString();
    }

    /**
     * No super(in) call appears, so Card's no-argument constructor runs first and the three Card
     * fields are then set from the tail of the parcel.
     */
    protected DebitCard(Parcel in) {
        this.limitePos = in.readString();
        this.limitePes = in.readString();
        this.limiteEfectivo = in.readString();
        long tmpFechaVencimiento = in.readLong();
        this.fechaVencimiento = tmpFechaVencimiento == -1 ? null : new Date(tmpFechaVencimiento);
        long tmpFechaAlta = in.readLong();
        this.fechaAlta = tmpFechaAlta == -1 ? null : new Date(tmpFechaAlta);
        this.tipoTarjeta = in.readString();
        this.tipoProducto = in.readString();
        this.numeroTarjeta = in.readString();
    }

    /**
     * The static CREATOR field is what Android looks up to rebuild a DebitCard; newArray returns
     * an array of null slots.
     */
    public static final Creator<DebitCard> CREATOR = new Creator<DebitCard>() {
        @Override
        public DebitCard createFromParcel(Parcel source) {
            return new DebitCard(source);
        }

        @Override
        public DebitCard[] newArray(int size) {
            return new DebitCard[size];
        }
    };
}
