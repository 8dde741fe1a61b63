/*
 * Jackson-bound holder whose one "titularidade" JSON key maps to an AccountUserList, with only a
 * getter and setter.
 */
package br.com.bb.android.app.login;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountTitularity {

	@JsonProperty("titularidade")
	private AccountUserList titularidade;

	public AccountUserList getTitularidade() {
		return titularidade;
	}

	public void setTitularidade(AccountUserList titularidade) {
		this.titularidade = titularidade;
	}
}
