/*
 * Gson-mapped holder of the accounts array; getAccounts returns null when the key is missing.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload{

	@SerializedName("accounts")
	private List<AccountsItem> accounts;

	public List<AccountsItem> getAccounts(){
		return accounts;
	}
}
