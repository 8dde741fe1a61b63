/*
 * Gson wraps the "accounts" JSON array as a list of AccountsItem, which stays null when that key
 * is absent.
 */
package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.Acconts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAccounts{

	@SerializedName("accounts")
	private List<AccountsItem> accounts;

	public ResponseAccounts(){
	}

	public List<AccountsItem> getAccounts(){
		return accounts;
	}
}
