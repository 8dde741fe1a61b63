package br.com.bb.android.client;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

/**
 * Classe modelo de um Cliente do Banco.
 */
@JsonRootName("AutorizacaoDTO") 
public class Client implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;
	/**
	 * Unparcelling through this creator reads the parcel with the Parcel constructor, in the
	 * order writeToParcel writes it.
	 */
	public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>(){
		
		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
		@Override
		public Client createFromParcel(Parcel in) {
			return new Client(in);
		}

		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
		@Override
		public Client[] newArray(int size) {
			return new Client[size];
		}
	};
	@JsonProperty("nomeCliente")
	protected String mClientName = "";
	protected Integer mHolder;
	@JsonProperty("idCliente")
	private String mClientId;
	/**
	 * Neither the error message nor the password is written by writeToParcel, so both are lost
	 * across a parcel round trip.
	 */
	private String mErrorMessage;
	private String mPassword;

	/**
	 * Construtor padrao.
	 */
	public Client() {
		super();
	}

	/**
	 * Construtor para tratamento da classe como Parcelable.
	 */
	public Client(Parcel in) {
		super();
		// The read order must match writeToParcel exactly: client id, then name, then holder as an
		// int.
		setClientId(in.readString());
		setClientName(in.readString());
		setHolder(in.readInt());
	}
	
	/**
	 * @return the mHolder(int)
	 */
	public Integer getHolder() {
		return mHolder;
	}
	
	/**
	 * @return the mClientName
	 */
	public String getClientName() {
		return mClientName;
	}

	/**
	 * @param holder
	 *            Integer ..........set mHolder
	 */
	public void setHolder(Integer holder) {
		mHolder = holder;
	}

	/**
	 * @param pClientName
	 *            the mClientName to set
	 */
	public void setClientName(String pClientName) {
		mClientName = pClientName;
	}

	/**
	 * @return the mClientId
	 */
	public String getClientId() {
		return mClientId;
	}

	/**
	 * @param pClientId
	 *            the mClientId to set
	 */
	public void setClientId(String pClientId) {
		mClientId = pClientId;
	}

	/**
	 * @return the mPassword
	 */
	public String getPassword() {
		return mPassword;
	}

	/**
	 * @param pPassword
	 *            the mPassword to set
	 */
	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	/**
	 * Metodo que define a igualdade do cliente atraves do identificador do cliente.
	 */
	@Override
	public boolean equals(Object o) {
		// Two clients are equal when both ids are non-empty and match ignoring case, e.g. "ab12"
		// and "AB12"; otherwise only the same instance is equal.
		if (o instanceof Client) {
			Client client = (Client) o;
			if (!StringUtil.isEmptyString(client.mClientId)
					&& !StringUtil.isEmptyString(getClientId())) {
				if (client.getClientId().equalsIgnoreCase(getClientId())) {
					return true;
				}
			}
		}
		return super.equals(o);
	}

	/**
	 * Hash coerente com equals: ignora maiusculas/minusculas do identificador do cliente.
	 */
	@Override
	public int hashCode() {
		String clientId = getClientId();
		if (StringUtil.isEmptyString(clientId)) {
			return super.hashCode();
		}
		int hash = 0;
		for (int i = 0; i < clientId.length(); i++) {
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(clientId.charAt(i)));
		}
		return hash;
	}

	/**
	 * Metodo para tratamento da clase como Parcelable.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Metodo para tratamento da classe como Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getClientId());
		// A null name is written as an empty string, and the field itself is set to "", so
		// parcelling changes the object. A holder never set goes out as -1, as ClientAccount
		// writes it.
		dest.writeString(mClientName == null ? (mClientName = "") : mClientName);
		dest.writeInt(getHolder() == null ? -1 : getHolder());
	}

	/**
	 * Seta mensagem de erro.
	 */
	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}

	/**
	 * Retorna mensagem de erro.
	 */
	public String getErrorMessage() {
		return mErrorMessage;
	}

}
