package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A titled statement table (past or future movements, or a period summary). */
public class BankStatement implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("title")
	private String title;

	@JsonProperty("table")
	private Table table;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}
}
