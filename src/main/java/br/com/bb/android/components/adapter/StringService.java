/*
 * Implements Service as a holder for one result string; the service id is always 0, and
 * setServiceId ignores its argument.
 */
package br.com.bb.android.components.adapter;

import br.com.bb.android.parser.Service;

@SuppressWarnings("javadoc")
public class StringService implements Service {

	private String mResult;

	@Override
	public long getServiceId() {
		return 0;
	}

	@Override
	public void setServiceId(long id) { /* Do nothing */
	}

	public String getResult() {
		return mResult;
	}

	public void setResult(String result) {
		this.mResult = result;
	}
}
