/*
 * Holds a background color string and a nested Form, read from the JSON keys backgroundColor and
 * form, and reports itself as the BODY kind of UIStyle. Both fields stay null when their keys are
 * missing.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class Body implements UIStyle {

	@JsonProperty("backgroundColor")
	private String mBackgroundColor;

	@JsonProperty("form")
	private Form mForm;


	public String getBackgroundColor() {
		return mBackgroundColor;
	}

	@JsonSetter("backgroundColor")
	public void setBackgroundColor(String mBackgroundColor) {
		this.mBackgroundColor = mBackgroundColor;
	}

	public Form getForm() {
		return mForm;
	}

	@JsonSetter("form")
	public void setForm(Form mForm) {
		this.mForm = mForm;
	}

	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.BODY;
	}

}
