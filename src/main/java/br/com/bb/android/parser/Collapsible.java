/*
 * Serializable holder for the initial collapse state read from the JSON key "estadoInicial", kept
 * as raw text with no check of its value.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Collapsible implements Serializable {

	private static final long serialVersionUID = 6091158669965877503L;

	@JsonProperty("estadoInicial")
	private String mInitialState;

	public String getmInitialState() {
		return this.mInitialState;
	}

	public void setmInitialState(String mInitialState) {
		this.mInitialState = mInitialState;
	}

}
