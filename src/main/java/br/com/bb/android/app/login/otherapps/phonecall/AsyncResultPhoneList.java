/*
 * Pairs a PhoneSectionList with an AsyncError, both fixed at construction. PhoneGetterTask passes
 * a null list on failure and a null error on success.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

public class AsyncResultPhoneList implements AsyncResult<PhoneSectionList> {

	private PhoneSectionList mResult;
	private AsyncError mError;

	public AsyncResultPhoneList(PhoneSectionList result, AsyncError error) {

		mError = error;
		mResult = result;
	}

	@Override
	public boolean containsError() {
		return mError != null;
	}

	@Override
	public AsyncError getError() {
		return mError;
	}

	@Override
	public PhoneSectionList getResult() {
		return mResult;
	}

}
