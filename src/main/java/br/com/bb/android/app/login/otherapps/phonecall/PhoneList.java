/*
 * One titled group of phones that Jackson binds from the title and phonesList keys.
 * PhoneSectionAdapter shows the title as a section header and builds one row per phone.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneList implements Serializable{
	
	private static final long serialVersionUID = 123321L;
	
	@JsonProperty("phonesList")
	ArrayList<SegmentedPhone> mPhoneList;
	
	@JsonProperty("title")
	String mTitle;

	public ArrayList<SegmentedPhone> getPhoneList() {
		return mPhoneList;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	
	@JsonSetter("title")
	public void setTitle (String title){
		this.mTitle = title;
	}
	
	@JsonSetter("phonesList")
	public void setPhoneList ( ArrayList<SegmentedPhone> list){
		this.mPhoneList = list;
	}
}
