/*
 * Pairs a View result with an AsyncError, both fixed at construction. containsError() is true
 * whenever an error was supplied, whether or not a view was too.
 */
package br.com.bb.android.app.login.otherapps;

import android.view.View;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

public class AsyncResultView implements AsyncResult<View> {

	private View result;
	private AsyncError error;

	public AsyncResultView(View result, AsyncError error) {

		this.error = error;
		this.result = result;
	}

	@Override
	public boolean containsError() {
		return error != null;
	}

	@Override
	public AsyncError getError() {
		return error;
	}

	@Override
	public View getResult() {
		return result;
	}

}
