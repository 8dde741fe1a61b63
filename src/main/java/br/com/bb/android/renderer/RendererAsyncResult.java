/*
 * Carries the outcome of rendering as an AsyncResult: either a built View or an AsyncError, set by
 * the matching constructor. containsError tells which one is present, and getResult returns null
 * when an error was given.
 */
package br.com.bb.android.renderer;

import android.view.View;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

public class RendererAsyncResult implements AsyncResult {
	
	private View mView;
	private AsyncError mAsyncError;
	
	public RendererAsyncResult(View view) {
		this.mView = view;
	}
	
	public RendererAsyncResult(AsyncError error) {
		this.mAsyncError = error;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.android.AsyncResult#containsError()
	 */
	public boolean containsError() {
		return mAsyncError != null;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.android.AsyncResult#getError()
	 */
	public AsyncError getError() {
		return mAsyncError;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.android.AsyncResult#getResult()
	 */
	public Object getResult() {
		return mView;
	}

}
