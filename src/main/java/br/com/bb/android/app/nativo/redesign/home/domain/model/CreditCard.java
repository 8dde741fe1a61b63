/*
 * Carries a credit card's fourteen string, date and integer fields on top of the three Card
 * strings, and moves them between Android components as a Parcel. writeToParcel appends these
 * fields after whatever super.writeToParcel writes, and the protected Parcel constructor reached
 * through CREATOR reads them back after super(in) in the same sequence, so the two lists must
 * always change together. Getters return the stored values as they are, including the Date objects
 * themselves, so a caller holding a returned Date shares it with this card.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;

import java.util.Date;

/**
 * Immutable credit card model: every field is final and set once in a constructor. Amounts stay
 * as the strings they were given, and nothing here parses or validates them.
 */
public class CreditCard extends Card {

    private final String nombre;
    private final String numeroCuentaTarjeta;
    private final String numeroCuenta;
    private final String saldoPesos;
    private final String saldoDolares;
    /**
     * Both dates may be null; the parcel form keeps that null through a sentinel long.
     */
    private final Date fechaVencimiento;
    private final Date fechaVencimientoTarjeta;
    private final String pagoMinimo;
    private final int codigoFormaPago;
    private final String textoFormaPago;
    /**
     * The int fields have no null or sentinel case, so 0 is written and read like any other value.
     */
    private final int empresa;
    private final int adicional;
    private final String tipoTitularidad;
    private final String tipoTarjetaCredito;

    /**
     * The first three arguments go to Card and the remaining fourteen map one to one onto the
     * fields in declaration order; nothing is checked or copied. Many neighbouring parameters are
     * Strings, so swapping two of them at a call site compiles silently and stores each value in
     * the other's field.
     */
    public CreditCard(String tipoTarjeta, String tipoProducto, String numeroTarjeta, String nombre, String numeroCuentaTarjeta, String numeroCuenta, String saldoPesos, String saldoDolares, Date fechaVencimiento, Date fechaVencimientoTarjeta, String pagoMinimo, int codigoFormaPago, String textoFormaPago, int empresa, int adicional, String tipoTitularidad, String tipoTarjetaCredito) {
        super(tipoTarjeta, tipoProducto, numeroTarjeta);
        this.nombre = nombre;
        this.numeroCuentaTarjeta = numeroCuentaTarjeta;
        this.numeroCuenta = numeroCuenta;
        this.saldoPesos = saldoPesos;
        this.saldoDolares = saldoDolares;
        this.fechaVencimiento = fechaVencimiento;
        this.fechaVencimientoTarjeta = fechaVencimientoTarjeta;
        this.pagoMinimo = pagoMinimo;
        this.codigoFormaPago = codigoFormaPago;
        this.textoFormaPago = textoFormaPago;
        this.empresa = empresa;
        this.adicional = adicional;
        this.tipoTitularidad = tipoTitularidad;
        this.tipoTarjetaCredito = tipoTarjetaCredito;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumeroCuentaTarjeta() {
        return numeroCuentaTarjeta;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getSaldoPesos() {
        return saldoPesos;
    }

    public String getSaldoDolares() {
        return saldoDolares;
    }

    public Date getFechaVencimiento() {
        return fechaVencimiento;
    }

    public Date getFechaVencimientoTarjeta() {
        return fechaVencimientoTarjeta;
    }

    public String getPagoMinimo() {
        return pagoMinimo;
    }

    public int getCodigoFormaPago() {
        return codigoFormaPago;
    }

    public String getTextoFormaPago() {
        return textoFormaPago;
    }

    public int getEmpresa() {
        return empresa;
    }

    public int getAdicional() {
        return adicional;
    }

    public String getTipoTitularidad() {
        return tipoTitularidad;
    }

    public String getTipoTarjetaCredito() {
        return tipoTarjetaCredito;
    }

    @Override
    public String toString() {
        // Each field is printed in declaration order, null values as the text null and dates
        // through Date.toString, and Card's own toString is appended after the closing brace.
        return "CreditCard{" +
                "nombre='" + nombre + '\'' +
                ", numeroCuentaTarjeta='" + numeroCuentaTarjeta + '\'' +
                ", numeroCuenta='" + numeroCuenta + '\'' +
                ", saldoPesos='" + saldoPesos + '\'' +
                ", saldoDolares='" + saldoDolares + '\'' +
                ", fechaVencimiento=" + fechaVencimiento +
                ", fechaVencimientoTarjeta=" + fechaVencimientoTarjeta +
                ", pagoMinimo='" + pagoMinimo + '\'' +
                ", codigoFormaPago=" + codigoFormaPago +
                ", textoFormaPago='" + textoFormaPago + '\'' +
                ", empresa=" + empresa +
                ", adicional=" + adicional +
                ", tipoTitularidad='" + tipoTitularidad + '\'' +
                ", tipoTarjetaCredito='" + tipoTarjetaCredito + '\'' +
                "} " + super.toString();
    }

    /**
     * The base Card strings go first, as Card writes them, and this card's fields follow in the
     * order the Parcel constructor reads them. A null Date is written as -1, as DebitCard does.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nombre);
        dest.writeString(this.numeroCuentaTarjeta);
        dest.writeString(this.numeroCuenta);
        dest.writeString(this.saldoPesos);
        dest.writeString(this.saldoDolares);
        // A date is written as its millisecond time. A Date whose getTime is exactly -1 looks the
        // same as null here and reads back as null.
        dest.writeLong(this.fechaVencimiento != null ? this.fechaVencimiento.getTime() : -1);
        dest.writeLong(this.fechaVencimientoTarjeta != null ? this.fechaVencimientoTarjeta.getTime() : -1);
        dest.writeString(this.pagoMinimo);
        // Plain ints are written raw and read back unchanged, for example a codigoFormaPago of 0
        // comes back as 0.
        dest.writeInt(this.codigoFormaPago);
        dest.writeString(this.textoFormaPago);
        dest.writeInt(this.empresa);
        dest.writeInt(this.adicional);
        dest.writeString(this.tipoTitularidad);
        dest.writeString(this.tipoTarjetaCredito);
    }

    protected CreditCard(Parcel in) {
        // super(in) must run first because Card's values sit at the front of the parcel; reading
        // this card's fields earlier would shift every value into the wrong field.
        super(in);
        this.nombre = in.readString();
        this.numeroCuentaTarjeta = in.readString();
        this.numeroCuenta = in.readString();
        this.saldoPesos = in.readString();
        this.saldoDolares = in.readString();
        long tmpFechaVencimiento = in.readLong();
        // Reverses the sentinel: -1 becomes null, and any other long, such as 1700000000000,
        // becomes a new Date with that millisecond time.
        this.fechaVencimiento = tmpFechaVencimiento == -1 ? null : new Date(tmpFechaVencimiento);
        long tmpFechaVencimientoTarjeta = in.readLong();
        this.fechaVencimientoTarjeta = tmpFechaVencimientoTarjeta == -1 ? null : new Date(tmpFechaVencimientoTarjeta);
        this.pagoMinimo = in.readString();
        this.codigoFormaPago = in.readInt();
        this.textoFormaPago = in.readString();
        this.empresa = in.readInt();
        this.adicional = in.readInt();
        this.tipoTitularidad = in.readString();
        this.tipoTarjetaCredito = in.readString();
    }

    /**
     * Android finds this public static CREATOR field when unparcelling; it builds a CreditCard
     * rather than a plain Card, and newArray returns an array whose slots are all null.
     */
    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel source) {
            return new CreditCard(source);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
