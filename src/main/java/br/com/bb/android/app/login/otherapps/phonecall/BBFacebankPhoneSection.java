/*
 * Jackson wrapper for a response whose top-level key is BBFacebankPhoneSection.
 * PhoneSectionListParser reads it and unwraps the inner PhoneSectionList.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class BBFacebankPhoneSection {
	
	@JsonProperty("BBFacebankPhoneSection")
	private PhoneSectionList mPhoneSectionList;

	public PhoneSectionList getPhoneSectionList() {
		return mPhoneSectionList;
	}
	
	@JsonSetter("BBFacebankPhoneSection")
	public void setAccountUserList(PhoneSectionList bbFacebankAccountList) {
		this.mPhoneSectionList = bbFacebankAccountList;
	}

}
