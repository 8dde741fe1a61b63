package br.com.bb.android.mypage.investmentsGraphic;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** One product of the investments chart: its name, legend colour and value. */
public class InvestmentsGraphicItem implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("name")
	private String name;

	@JsonProperty("color")
	private String color;

	@JsonProperty("value")
	private String value;

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}

	public String getValue() {
		return value;
	}
}
