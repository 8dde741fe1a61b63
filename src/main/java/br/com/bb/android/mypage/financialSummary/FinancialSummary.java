package br.com.bb.android.mypage.financialSummary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** The "financialSummary" part of My Page (nothing in the app reads more than its title). */
public class FinancialSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("title")
	private String title;

	public String getTitle() {
		return title;
	}
}
