package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One receipt of a company: date, value and the action that opens it. The company name is not in
 * the JSON of the receipt; BBFacebankCompany.buildCompanyName copies it in.
 */
public class BBFacebankReceipt extends GenericBean {

	@JsonProperty("date")
	private String mDate;

	@JsonProperty("value")
	private String mValue;

	@JsonProperty("action")
	private String mAction;

	private String mCompanyName;

	public String getDate() {
		return mDate;
	}

	public void setDate(String date) {
		mDate = date;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		mValue = value;
	}

	public String getAction() {
		return mAction;
	}

	public void setAction(String action) {
		mAction = action;
	}

	public String getCompanyName() {
		return mCompanyName;
	}

	public void setCompanyName(String companyName) {
		mCompanyName = companyName;
	}
}
