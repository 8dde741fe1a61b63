package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Rows (transactions) of one statement section. */
public class Body extends ParamsBankStatement {

	private static final long serialVersionUID = 1L;

	@JsonProperty("rows")
	private List<Row> rows;

	public List<Row> getRows() {
		return rows;
	}

	public void setRows(List<Row> rows) {
		this.rows = rows;
	}
}
