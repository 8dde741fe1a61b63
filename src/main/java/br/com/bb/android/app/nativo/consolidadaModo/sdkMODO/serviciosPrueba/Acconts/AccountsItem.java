/*
 * Gson fills this account entry from the JSON keys named in the annotations, and the app reads it
 * only through the getters. The balance is a boxed Double, so it stays null when its key is
 * missing, while isFavourite falls back to false.
 */
package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.Acconts;

import com.google.gson.annotations.SerializedName;

public class AccountsItem{

	@SerializedName("account_type")
	private String accountType;

	@SerializedName("balance")
	private Double balance;

	@SerializedName("cbu")
	private String cbu;

	@SerializedName("cbu_hash")
	private String cbuHash;

	@SerializedName("currency_code")
	private String currencyCode;

	@SerializedName("is_favourite")
	private boolean isFavourite;

	@SerializedName("last_digits")
	private String lastDigits;

	public AccountsItem(){

	}

	public String getAccountType(){
		return accountType;
	}

	public Double getBalance(){
		return balance;
	}

	public String getCbu(){
		return cbu;
	}

	public boolean isIsFavourite(){
		return isFavourite;
	}

	public String getLastDigits(){
		return lastDigits;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public String getCbuHash() {
		return cbuHash;
	}
}
