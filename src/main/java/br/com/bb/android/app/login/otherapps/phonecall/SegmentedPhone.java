/*
 * Holds one phone entry. Jackson maps the JSON keys "title" and "number" onto the two fields
 * through both the field annotations and the setters. The fixed serialVersionUID keeps serialized
 * copies compatible.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class SegmentedPhone implements Serializable{
	
	private static final long serialVersionUID = 1122L;
		
	@JsonProperty("title")
	private String mPhoneTitle;
	
	@JsonProperty("number")
	private String mPhoneNumber;
		
	/**
	 * Jackson needs the no-argument constructor to create the object before calling the setters.
	 */
	public SegmentedPhone() {		
	}
	
	public String getPhoneTitle() {
		return mPhoneTitle;
	}
	
	public String getPhoneNumber() {
		return mPhoneNumber;
	}
	
	@JsonSetter("title")
	public void setPhoneTitle(String phoneTitle) {
		this.mPhoneTitle = phoneTitle;
	}

	@JsonSetter("number")
	public void setPhoneNumber(String phoneNumber) {
		this.mPhoneNumber = phoneNumber;
	}	

}
