/*
 * Describes an action protocol read from JSON: a type under the uppercase key TIPO, an action
 * string, a nested Protocol of the same type and parameters as a list of string lists. The nesting
 * lets one protocol wrap another to any depth.
 */
package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;

public class Protocol {
	
	@JsonProperty("TIPO")
	private String mType;
	@JsonProperty("acao")
	private String mAction;
	@JsonProperty("protocolo")
	private Protocol mProtocol;
	@JsonProperty("parametros")
	private ArrayList<ArrayList<String>> mParameters;
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("protocolo")
	public Protocol getProtocol() {
		return mProtocol;
	}
	
	/**
	 * Setter
	 * @param protocol
	 */
	@JsonSetter("protocolo")
	public void setProtocol(Protocol protocol) {
		this.mProtocol = protocol;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("TIPO")
	public String getType() {
		return mType;
	}
	
	/**
	 * Setter
	 * @param type
	 */
	@JsonSetter("TIPO")
	public void setType(String type) {
		this.mType = type;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("acao")
	public String getAction() {
		return mAction;
	}
	
	/**
	 * Setter
	 * @param action
	 */
	@JsonSetter("acao")
	public void setAction(String action) {
		this.mAction = action;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("parametros")
	public ArrayList<ArrayList<String>> getParameters() {
		return mParameters;
	}
	
	/**
	 * Setter
	 * @param parameters
	 */
	@JsonSetter("parametros")
	public void setParameters(ArrayList<ArrayList<String>> parameters) {
		this.mParameters = parameters;
	}

	
	@Override
	public String toString() {		
		// Prints the nested protocol through its own toString, so the whole chain appears.
		// Parameters are left out, and the text ends with a newline.
		return "Protocol [type=" + mType + ", action=" + mAction + ", protocol=" + mProtocol + "]\n";
	}
	
}
