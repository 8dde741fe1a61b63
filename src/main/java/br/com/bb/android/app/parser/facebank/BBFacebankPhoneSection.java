/*
 * Root bean read under "BBFacebankPhoneSection"; each section in its list is a
 * BBFacebankPhoneSectionList holding a title and a list of phones.
 */
package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("BBFacebankPhoneSection")
public class BBFacebankPhoneSection extends GenericBean {

	@JsonProperty("phoneSectionList")
	private List<BBFacebankPhoneSectionList> phoneSectionList;

	public List<BBFacebankPhoneSectionList> getPhoneSectionList() {
		return phoneSectionList;
	}

	public void setPhoneSectionList(
			List<BBFacebankPhoneSectionList> phoneSectionList) {
		this.phoneSectionList = phoneSectionList;
	}
	
	
	
	
}
