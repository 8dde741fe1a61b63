/*
 * Wraps another transactional callback for a logout and forwards completion to it. Both finish
 * hooks first end the SessionObserver instance tied to the wrapped callback's activity and only
 * then pass the screen or error on. The native-screen and QR hooks do nothing.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.observer.SessionObserver;
import br.com.bb.android.parser.Screen;

public class LogoutActionCallback extends TransactionalActionCallback{

	/**
	 * Must not be null, because every override that uses it dereferences it.
	 */
	private TransactionalActionCallback mTransactionalActionCallback;

	public LogoutActionCallback(
			TransactionalActionCallback transationalActioncallback) {
		mTransactionalActionCallback = transationalActioncallback;
	}

	@Override
	public void actionOpenANativeScreen(String nomeTela) {
		
	}
	@Override
	public void actionOpenANativeScreen(String nomeTela,
			boolean killCurrentActivity) {
		
	}

	@Override
	public void actionOpenLectorQR(Context context, boolean tokenValid,
			boolean onboarding) {
		
	}

	@Override
	public void actionDone(AsyncResult result) {
		// A null result finishes the wrapped callback's activity instead of delegating; the
		// transactional area's callback keeps its activity itself and logs out in actionDone.
		if (result == null && mTransactionalActionCallback.mActivity != null) {
			mTransactionalActionCallback.mActivity.finish();
		}else{
			// Also reached with a null result when the wrapped callback has no activity, so the
			// wrapped actionDone then receives null.
			mTransactionalActionCallback.actionDone(result);
		}
	}

	@Override
	protected void actionDidFinish(Screen newScreen) {
		// The session observer is ended before the wrapped callback handles the new screen, so
		// that handling runs after the teardown.
		SessionObserver.getInstance(mTransactionalActionCallback.mActivity).killInstance();
		mTransactionalActionCallback.actionDidFinish(newScreen);

	}

	@Override
	protected void actionDidFinishWithError(AsyncResult result) {
		// Same order as on success: end the session instance first, then let the wrapped callback
		// handle the error.
		SessionObserver.getInstance(mTransactionalActionCallback.mActivity).killInstance();
		mTransactionalActionCallback.actionDidFinishWithError(result);        
	}

}
