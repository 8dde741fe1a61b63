/*
 * Gson-mapped record for one account entry, each field bound to the JSON key named in its
 * annotation. It has only getters, so values come from deserialization alone, and keys absent from
 * the JSON leave null, 0 or false.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.entities;

import com.google.gson.annotations.SerializedName;

public class AccountsItem{

	/**
	 * Typed Object, so Gson stores whatever JSON sits here, such as a Double for a number, a
	 * String, a list or a map; balance behaves the same.
	 */
	@SerializedName("availableMoney")
	private Object availableMoney;

	@SerializedName("accountType")
	private String accountType;

	@SerializedName("accountTypeCode")
	private int accountTypeCode;

	@SerializedName("caption")
	private String caption;

	@SerializedName("accountNumber")
	private int accountNumber;

	@SerializedName("productDesc")
	private String productDesc;

	@SerializedName("cbuHash")
	private String cbuHash;

	@SerializedName("fullAccountNumber")
	private String fullAccountNumber;

	@SerializedName("status")
	private String status;

	@SerializedName("balance")
	private Object balance;

	@SerializedName("cbu")
	private String cbu;

	@SerializedName("currencyType")
	private String currencyType;

	/**
	 * Stays false when the JSON omits the favorite key.
	 */
	@SerializedName("favorite")
	private boolean favorite;

	public String getCurrencyType() {
		return currencyType;
	}
	public Object getAvailableMoney(){
		return availableMoney;
	}

	public String getAccountType(){
		return accountType;
	}

	public int getAccountTypeCode(){
		return accountTypeCode;
	}

	public String getCaption(){
		return caption;
	}

	public int getAccountNumber(){
		return accountNumber;
	}

	public String getProductDesc(){
		return productDesc;
	}

	public String getCbuHash() {
		return cbuHash;
	}

	public String getFullAccountNumber(){
		return fullAccountNumber;
	}

	public Object getBalance(){
		return balance;
	}

	public String getCbu(){
		return cbu;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public String getStatus() {
		return status;
	}
}
