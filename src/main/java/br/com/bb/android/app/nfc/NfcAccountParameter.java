/*
 * Account data for an NFC transfer: branch, current account and holder. Through the Jackson
 * annotations these become the JSON fields agencia, contaCorrente and titularidade, and in a
 * Parcel they are three strings in that same order. It can be built from a ClientAccount, from a
 * Parcel via CREATOR, or from plain strings. The no-arg constructor and setters let Jackson fill
 * it when parsing.
 */
package br.com.bb.android.app.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Classe responsavel por preparar os parametros da conta para a transferencia
 * via nfc
 */
public class NfcAccountParameter implements Parcelable, Serializable {
	private static final long serialVersionUID = 8486128123630053415L;
	public static final String NFC_ACCOUNT_PARAMETER = "NFC_ACCOUNT_PARAMETER";

	/**
	 * Creator para utilização de Parcelable.
	 */
	public static final Parcelable.Creator<NfcAccountParameter> CREATOR = new Parcelable.Creator<NfcAccountParameter>() {

		@Override
		public NfcAccountParameter createFromParcel(Parcel source) {
			return new NfcAccountParameter(source);
		}

		@Override
		public NfcAccountParameter[] newArray(int size) {
			return new NfcAccountParameter[size];
		}

	};

	@JsonProperty("agencia")
	private String mAgencia;

	@JsonProperty("contaCorrente")
	private String mContaCorrente;

	@JsonProperty("titularidade")
	private String mTitularidade;

	public NfcAccountParameter() {
	}

	/**
	 * Reads the strings in the order writeToParcel writes them; changing either order would swap
	 * the fields.
	 */
	public NfcAccountParameter(final Parcel source) {
		this.mAgencia = source.readString();
		this.mContaCorrente = source.readString();
		this.mTitularidade = source.readString();
	}

	/**
	 * Monta os parametros a partir da conta do cliente
	 */
	public NfcAccountParameter(ClientAccount clientAccount) {
		this.mAgencia = clientAccount.getClientBranch();
		this.mContaCorrente = clientAccount.getAccountNumber();
		// Concatenating with "" turns the holder value into text whatever getHolder returns, and a
		// null object becomes the text "null".
		this.mTitularidade = clientAccount.getHolder() + "";
	}

	public NfcAccountParameter(final String agencia, final String contaCorrente, final String titularidade) {
		this.mAgencia = agencia;
		this.mContaCorrente = contaCorrente;
		this.mTitularidade = titularidade;
	}

	public String getAgencia() {
		return this.mAgencia;
	}

	public void setAgencia(String agencia) {
		this.mAgencia = agencia;
	}

	public String getContaCorrente() {
		return this.mContaCorrente;
	}

	public void setContaCorrente(String contaCorrente) {
		this.mContaCorrente = contaCorrente;
	}

	public String getTitularidade() {
		return this.mTitularidade;
	}

	public void setTitularidade(String titularidade) {
		this.mTitularidade = titularidade;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Fields that StringUtil.isEmptyString reports as empty are set to "" on this instance
		// itself, so writing a parcel also changes the object.
		if (StringUtil.isEmptyString(this.mAgencia))
			this.mAgencia = "";
		if (StringUtil.isEmptyString(this.mContaCorrente))
			this.mContaCorrente = "";
		if (StringUtil.isEmptyString(this.mTitularidade))
			this.mTitularidade = "";

		dest.writeString(this.mAgencia);
		dest.writeString(this.mContaCorrente);
		dest.writeString(this.mTitularidade);
	}
}
