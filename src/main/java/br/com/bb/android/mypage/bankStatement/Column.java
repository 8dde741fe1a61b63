package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** One cell of a statement row: its text and colour name (see mypage.util.ColorEnum). */
public class Column implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("value")
	private String value;

	@JsonProperty("color")
	private String color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
