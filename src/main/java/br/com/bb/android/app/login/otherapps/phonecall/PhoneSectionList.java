/*
 * Serializable holder for the list of titled phone groups. Jackson fills it through the
 * phoneSectionList setter, and the dialog and adapters read it through getPhoneList().
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneSectionList  implements Serializable{
	
	private static final long serialVersionUID = 1231456456L;

	@JsonProperty("phoneSectionList")
	public static String TAG 	= PhoneSectionList.class.getSimpleName();
	
	private ArrayList<PhoneList> mPhoneList;

	public ArrayList<PhoneList> getPhoneList() {
		return mPhoneList;
	}
	
	@JsonSetter("phoneSectionList")
	public void setAccountUserList(ArrayList<PhoneList> bbFacebankAccountList) {
		this.mPhoneList = bbFacebankAccountList;
	}
}
