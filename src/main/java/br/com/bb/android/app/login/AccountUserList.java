/*
 * Jackson-bound list of SegmentedClientAccount entries. When read from JSON, the list is filled
 * from a "titulares" key through the annotated field, or from an "ItemTitularConta" key through
 * the setter.
 */
package br.com.bb.android.app.login;

import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;

public class AccountUserList {

	@JsonProperty("titulares")
	private ArrayList<SegmentedClientAccount> mAccountUserList;

	public ArrayList<SegmentedClientAccount> getAccountUserList() {
		return mAccountUserList;
	}

	@JsonSetter("ItemTitularConta")
	public void setAccountUserList(ArrayList<SegmentedClientAccount> accountUserList) {
		mAccountUserList = accountUserList;
	}

}
