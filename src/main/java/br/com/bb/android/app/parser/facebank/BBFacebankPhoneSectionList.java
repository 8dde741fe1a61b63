/*
 * One phone section: a title plus its BBFacebankPhoneList entries, filled by Jackson from "title"
 * and "phonesList".
 */
package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BBFacebankPhoneSectionList extends GenericBean{
	
	@JsonProperty("title")
	private String title;
	
	@JsonProperty("phonesList")
	private List<BBFacebankPhoneList> phonesList;
	
	
	public List<BBFacebankPhoneList> getPhonesList() {
		return phonesList;
	}
	public void setPhonesList(List<BBFacebankPhoneList> phonesList) {
		this.phonesList = phonesList;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	

}
