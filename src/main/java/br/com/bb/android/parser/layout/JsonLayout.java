/*
 * Root wrapper of a layout document: Jackson maps the top-level bbLayout key into a BBLayout.
 * getBBLayout returns that object, or null when the key is missing.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Layout {@link JsonLayout}.
 */
public class JsonLayout {
	@JsonProperty("bbLayout") private BBLayout mBbLayout;

	public JsonLayout() {

	}

	public BBLayout getBBLayout() {
		return mBbLayout;
	}

	@JsonSetter("bbLayout")
	public void setBBLayout(BBLayout bblayout) {
		this.mBbLayout = bblayout;
	}
}
