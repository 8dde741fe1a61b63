package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Column titles of one statement section. */
public class Header extends ParamsBankStatement {

	private static final long serialVersionUID = 1L;

	@JsonProperty("items")
	private List<String> items;

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}
}
