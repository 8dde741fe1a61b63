/*
 * Holds one bank account as returned to the home screen and turns its raw fields into display
 * strings: a currency symbol, a formatted or masked balance, a zero-padded
 * branch-number-subaccount code and a short type label. Balance text is built by joining
 * getSimboloMoneda with getFormatBalance. Parcelable support writes and reads the fourteen fields
 * in one fixed order, so the account can travel between Android components.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.app.nativo.redesign.utils.UtilsHelper;

public class Account implements Parcelable {

    private String numeroCuenta;
    private int subCuenta;
    private String idMoneda;
    private int sucursal;
    private String saldo;
    private String tipoCuenta;
    private String idEstado;
    private String descripcionProducto;
    private String estado;
    private String chequesPendienteAcreditar;
    private String cbu;
    private String admiteDepCheque;
    private String admiteDepEfectivo;
    private String idUnico;

    public Account(String numeroCuenta, int subCuenta, String idMoneda, int sucursal,
                   String saldo, String tipoCuenta, String idEstado, String descripcionProducto,
                   String estado, String chequesPendienteAcreditar, String cbu,
                   String admiteDepCheque, String admiteDepEfectivo, String idUnico) {

        this.numeroCuenta = numeroCuenta;
        this.subCuenta = subCuenta;
        this.idMoneda = idMoneda;
        this.sucursal = sucursal;
        this.saldo = saldo;
        this.tipoCuenta = tipoCuenta;
        this.idEstado = idEstado;
        this.descripcionProducto = descripcionProducto;
        this.estado = estado;
        this.chequesPendienteAcreditar = chequesPendienteAcreditar;
        this.cbu = cbu;
        this.admiteDepCheque = admiteDepCheque;
        this.admiteDepEfectivo = admiteDepEfectivo;
        this.idUnico = idUnico;
    }

    /**
     * Joins the raw type and number with a space and no mapping, for example "CAJA_DE_AHORRO 123".
     */
    public String getFullAccount() {
        return this.tipoCuenta + " " + this.numeroCuenta;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public int getSubCuenta() {
        return subCuenta;
    }

    public String getIdMoneda() {
        return idMoneda;
    }

    public int getSucursal() {
        return sucursal;
    }

    public String getSaldo() {
        return saldo;
    }

    /**
     * Parses saldo as a double and passes it to UtilsHelper.convertBalance with '.' and ',' as the
     * two separator characters. Null or blank saldo is returned as is, and non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    public String getFormatBalance() {
        if (saldo != null && !saldo.trim().isEmpty()) {
            return UtilsHelper.convertBalance(Double.parseDouble(saldo), '.', ',');
        } else {
            return saldo;
        }
    }

    public String getBalance() {
        // A null balance appends the text "null" after the symbol.
        return this.getSimboloMoneda(this.getIdMoneda()) + this.getFormatBalance();
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public String getIdEstado() {
        return idEstado;
    }

    public String getDescripcionProducto() {
        return descripcionProducto;
    }

    public String getEstado() {
        return estado;
    }

    public String getChequesPendienteAcreditar() {
        return chequesPendienteAcreditar;
    }

    public String getCbu() {
        return cbu;
    }

    public String getAdmiteDepCheque() {
        return admiteDepCheque;
    }

    public String getAdmiteDepEfectivo() {
        return admiteDepEfectivo;
    }

    public String getIdUnico() {
        return idUnico;
    }

    /**
     * When isVisibility is false the amount is replaced by a fixed mask, and the currency symbol
     * stays, for example "$***,**". idMoneda must be non-null, or the toString call throws
     * NullPointerException.
     */
    public String formattedBalance(boolean isVisibility) {
        final String simboloMoneda = this.getSimboloMoneda(this.getIdMoneda().toString());

        if (isVisibility) {
            return simboloMoneda + this.getFormatBalance();
        } else{
            return simboloMoneda + "***,**";
        }
    }

    /**
     * Left-pads the account number to 9 digits and the branch and subaccount to 3 each. For
     * example branch 5, number "12345", subaccount 1 gives "(005-000012345-001)". Longer values
     * are kept whole, not cut.
     */
    public String getAccountNumberFormatted() {

        String strNumeroCuenta = this.getNumeroCuenta();
        if (strNumeroCuenta.length() < 9) {
            int faltantesNumeroCuenta = 9 - strNumeroCuenta.length();
            for (int i = 0; i < faltantesNumeroCuenta; i++) {
                strNumeroCuenta = "0" + strNumeroCuenta;
            }
        }

        String strSucursal = String.valueOf( this.getSucursal());
        if (strSucursal.length() < 3) {
            int faltantesSucursal = 3 - strSucursal.length();
            for (int i = 0; i < faltantesSucursal; i++) {
                strSucursal = "0" + strSucursal;
            }
        }

        String strSubCuenta = String.valueOf( this.getSubCuenta());
        if (strSubCuenta.length() < 3) {
            int  faltantesSubCuenta = 3 - strSubCuenta.length();
            for (int i = 0; i < faltantesSubCuenta; i++) {
                strSubCuenta = "0" + strSubCuenta;
            }
        }

        return "(" + strSucursal + "-" + strNumeroCuenta + "-" + strSubCuenta + ")";
    }

    /**
     * The result ends with a trailing space, for example "CA $ " for a savings account in pesos.
     */
    public String getAccountTypeFormatted() {
        return getTipoCuentaShort(this.getTipoCuenta()) + " " + this.getSimboloMoneda(this.getIdMoneda()) + " ";
    }

    /**
     * Both CAJA_DE_AHORRO and CUENTA_ADELANTO map to "CA", and matching ignores case. A null
     * argument throws NullPointerException.
     */
    public String getTipoCuentaShort(String tipoCuenta) {

        if (tipoCuenta.equalsIgnoreCase("CAJA_DE_AHORRO") || tipoCuenta.equalsIgnoreCase("CUENTA_ADELANTO")) {
            return "CA";
        } else if (tipoCuenta.equalsIgnoreCase("CUENTA_CORRIENTE")) {
            return "CC";
        } else {
            return "n/d";
        }
    }

    /**
     * Checks run in order, the first match wins, and enum names are matched ignoring case. "pesos"
     * gives "$"; "USD", "u$s" or "DOLARES" give "U$S"; "EUROS" gives "EU". Values that are already
     * symbols ("$", "?", "Eu") are returned unchanged, UVA spellings become "UVAs", and anything
     * else is prefixed, so "ARS" gives "n/d ARS".
     */
    public String getSimboloMoneda(String moneda) {

        if (moneda.equalsIgnoreCase(Account.TipoMoneda.PESOS.toString())) {
            return "$";
        } else if ("USD".equalsIgnoreCase(moneda) || "u$s".equalsIgnoreCase(moneda)
                || moneda.equalsIgnoreCase(Account.TipoMoneda.DOLARES.toString())) {
            return "U$S";
        } else if (moneda.equalsIgnoreCase(Account.TipoMoneda.EUROS.toString())) {
            return "EU";
        } else if ("$".equalsIgnoreCase(moneda) || "U$S".equals(moneda)
                || "?".equals(moneda) || "Eu".equalsIgnoreCase(moneda)) {
            return moneda;
        } else if ("uvas".equalsIgnoreCase(moneda) || "UVAS".equals(moneda) || "UVAs".equals(moneda) || "UVA".equalsIgnoreCase(moneda)) {
            return "UVAs";
        } else {
            return "n/d " + moneda;
        }
    }

    @Override
    public String toString() {
        // idUnico is not included in this text.
        return "Account{" +
                "numeroCuenta='" + numeroCuenta + '\'' +
                ", subCuenta=" + subCuenta +
                ", idMoneda='" + idMoneda + '\'' +
                ", sucursal=" + sucursal +
                ", saldo='" + saldo + '\'' +
                ", tipoCuenta='" + tipoCuenta + '\'' +
                ", idEstado='" + idEstado + '\'' +
                ", descripcionProducto='" + descripcionProducto + '\'' +
                ", estado='" + estado + '\'' +
                ", chequesPendienteAcreditar='" + chequesPendienteAcreditar + '\'' +
                ", cbu='" + cbu + '\'' +
                ", admiteDepCheque='" + admiteDepCheque + '\'' +
                ", admiteDepEfectivo='" + admiteDepEfectivo + '\'' +
                '}';
    }

    public enum TipoMoneda {
        PESOS, DOLARES, EUROS
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match readFromParcel and Account(Parcel) field for field. Adding,
        // removing or reordering one field means changing all three.
        dest.writeString(this.numeroCuenta);
        dest.writeInt(this.subCuenta);
        dest.writeString(this.idMoneda);
        dest.writeInt(this.sucursal);
        dest.writeString(this.saldo);
        dest.writeString(this.tipoCuenta);
        dest.writeString(this.idEstado);
        dest.writeString(this.descripcionProducto);
        dest.writeString(this.estado);
        dest.writeString(this.chequesPendienteAcreditar);
        dest.writeString(this.cbu);
        dest.writeString(this.admiteDepCheque);
        dest.writeString(this.admiteDepEfectivo);
        dest.writeString(this.idUnico);
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.numeroCuenta = source.readString();
        this.subCuenta = source.readInt();
        this.idMoneda = source.readString();
        this.sucursal = source.readInt();
        this.saldo = source.readString();
        this.tipoCuenta = source.readString();
        this.idEstado = source.readString();
        this.descripcionProducto = source.readString();
        this.estado = source.readString();
        this.chequesPendienteAcreditar = source.readString();
        this.cbu = source.readString();
        this.admiteDepCheque = source.readString();
        this.admiteDepEfectivo = source.readString();
        this.idUnico = source.readString();
    }

    protected Account(Parcel in) {
        this.numeroCuenta = in.readString();
        this.subCuenta = in.readInt();
        this.idMoneda = in.readString();
        this.sucursal = in.readInt();
        this.saldo = in.readString();
        this.tipoCuenta = in.readString();
        this.idEstado = in.readString();
        this.descripcionProducto = in.readString();
        this.estado = in.readString();
        this.chequesPendienteAcreditar = in.readString();
        this.cbu = in.readString();
        this.admiteDepCheque = in.readString();
        this.admiteDepEfectivo = in.readString();
        this.idUnico = in.readString();
    }

    /**
     * Used by Android to rebuild accounts from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
