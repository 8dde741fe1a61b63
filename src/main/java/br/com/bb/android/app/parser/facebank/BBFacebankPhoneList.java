package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One phone number of a section of the phone list, with its description.
 */
public class BBFacebankPhoneList extends GenericBean {

	@JsonProperty("title")
	private String title;

	@JsonProperty("number")
	private String number;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
